/*
 * Fetch states published in order: ONGOING first, then COMPLETED or FAILED.
 */
package com.obdario.ui.checkout

enum class CheckoutUrlFetchStatus {
    ONGOING, COMPLETED, FAILED
}
