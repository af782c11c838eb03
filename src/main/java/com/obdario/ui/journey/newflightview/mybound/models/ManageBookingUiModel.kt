/*
 * Bundles calendar content, the manage-booking URL and optional ineligibility reasons for changing
 * or cancelling flights.
 */
package com.obdario.ui.journey.newflightview.mybound.models

import com.obdario.ktx.ui.resources.StringResource
import com.obdario.ui.journey.model.FlightCalendarContentUiModel

data class ManageBookingUiModel(
    val flightCalendarContentUiModel: FlightCalendarContentUiModel,
    val manageBookingUrl: String,
    val changeFlightsInEligibilityReason: StringResource?,
    val cancelFlightsInEligibilityReason: StringResource?
)
