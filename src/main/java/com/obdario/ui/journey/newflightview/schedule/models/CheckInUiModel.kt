/*
 * Check-in states for display, each carrying only the passenger counts or times it needs.
 */
package com.obdario.ui.journey.newflightview.schedule.models

import java.time.LocalDateTime

sealed interface CheckInUiModel {
    data class Open(val totalPassengers: Int, val closingDateTime: LocalDateTime?) : CheckInUiModel
    /**
     * The opening time may be null, as may the open state's closing time.
     */
    data class OpeningIn(val dateTime: LocalDateTime?) : CheckInUiModel

    /**
     * Both this and the partial state give a checked-in count beside the total, e.g. 2 of 3.
     */
    data class ClosedAndCompleted(val checkedInPassengerCount: Int, val totalPassengers: Int) : CheckInUiModel

    data class PartiallyCompleted(val checkedInPassengerCount: Int, val totalPassengers: Int) : CheckInUiModel
    data class Completed(val totalPassengers: Int) : CheckInUiModel

    data object Closed : CheckInUiModel

    data object Unavailable : CheckInUiModel
}
