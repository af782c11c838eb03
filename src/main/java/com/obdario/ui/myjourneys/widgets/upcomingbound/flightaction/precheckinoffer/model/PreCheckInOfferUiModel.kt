/*
 * Data for the pre-check-in offer sheet. PreCheckInOfferDialog reads only the label and
 * clickAction of each button model, not its description.
 */
package com.obdario.ui.myjourneys.widgets.upcomingbound.flightaction.precheckinoffer.model

import com.obdario.ktx.ui.resources.ImageResource
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.ui.myjourneys.widgets.upcomingbound.flightaction.model.FlightActionButtonUiModel

data class PreCheckInOfferUiModel(
    val icon: ImageResource,
    val title: StringResource,
    val description: StringResource,
    val checkInButton: FlightActionButtonUiModel,
    val offerButton: FlightActionButtonUiModel,
)
