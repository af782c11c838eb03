/*
 * Holds what the pre-check-in offer dialog renders: an icon, a title, a description and two
 * buttons whose labels and click actions drive its two choices.
 */
package com.obdario.ui.myjourneys.widgets.upcoming_bound.flight_action.pre_checkin_offer.model

import com.obdario.ktx.ui.resources.ImageResource
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.ui.myjourneys.widgets.upcoming_bound.flight_action.model.FlightActionButtonUiModel

data class PreCheckInOfferUiModel(
    val icon: ImageResource,
    val title: StringResource,
    val description: StringResource,
    val checkInButton: FlightActionButtonUiModel,
    val offerButton: FlightActionButtonUiModel
)
