/*
 * Lists the possible outcomes of a business upgrade, including an unknown-status case.
 */
package com.obdario.model

enum class BusinessUpgradeStatus {
    BUSINESS_IN_PROGRESS,
    BUSINESS_WAITLISTED,
    BUSINESS_SUCCESS,
    BUSINESS_FAILED,
    UNABLE_TO_GET_STATUS
}
