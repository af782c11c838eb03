/*
 * Pairs a nullable check-in URL with an anyone-checked-in flag; the companion permits extensions.
 */
package com.obdario.ui.journey.checkin.model

data class InitialMobileCheckInUiData(
    val checkInUrl: String?,
    val anyoneHasCheckedIn: Boolean
) : MobileCheckInUiData() {
    companion object
}
