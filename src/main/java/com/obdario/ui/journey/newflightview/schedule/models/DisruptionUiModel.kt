/*
 * Disruption notice data: a manage-booking link and module-internal destination text.
 */
package com.obdario.ui.journey.newflightview.schedule.models

data class DisruptionUiModel(val manageBookingUrl: String, internal val flightDestination: String)
