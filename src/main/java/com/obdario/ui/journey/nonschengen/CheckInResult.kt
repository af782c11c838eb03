/*
 * Holds a non-Schengen check-in outcome with ids and optional error reason.
 */
package com.obdario.ui.journey.nonschengen

data class CheckInResult(
    val isSuccess: Boolean,
    val flightIds: List<String>,
    val passengerIds: List<String>,
    val errorReason: NonSchengenCheckInResultErrorReason?
)
