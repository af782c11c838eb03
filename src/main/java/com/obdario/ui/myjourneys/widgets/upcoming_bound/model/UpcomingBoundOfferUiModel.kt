package com.obdario.ui.myjourneys.widgets.upcoming_bound.model

import com.obdario.ktx.ui.resources.ImageResource
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.ui.journey.widgets.OfferType
import com.obdario.ui.myjourneys.widgets.upcoming_bound.flight_action.UpcomingBoundNavigator

/**
 * Describes an offer card for an upcoming bound with its title, optional priceString, image and
 * navigator action. The content texts, accessibility string and offer type are private, so only
 * the class itself can read them.
 */
data class UpcomingBoundOfferUiModel(
    val title: StringResource,
    val priceString: StringResource?,
    private val contentTitle: StringResource,
    private val contentDescription: StringResource,
    private val accessibilityString: StringResource,
    val image: ImageResource,
    private val offerType: OfferType,
    val action: UpcomingBoundNavigator
)
