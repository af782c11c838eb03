/*
 * Schedule state for one bound: an optional disruption, check-in data, its flights and a
 * cancellation flag.
 */
package com.obdario.ui.journey.newflightview.schedule.models

data class FlightScheduleUiModel(
    val disruptionUiModel: DisruptionUiModel?,
    val checkInUiModel: CheckInUiModel,
    val flightUiModel: List<FlightUiModel>,
    val isCanceled: Boolean,
)
