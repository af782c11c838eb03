/*
 * Lists the check-in step kinds that a step status can mark as completed or not.
 */
package com.obdario.ui.checkin.model

enum class CheckInStepType {
    START,
    SELECT_PASSENGERS,
    SELECT_SEAT,
    DANGEROUS_GOODS,
    VOLUNTARY_DENIED_BOARDING,
    FINAL_CONFIRMATION,
    INFO,
    CANCEL,
    EXIT_WARNING,
    EXIT_ROW_CONFIRMATION,
    GENERIC_ERROR
}
