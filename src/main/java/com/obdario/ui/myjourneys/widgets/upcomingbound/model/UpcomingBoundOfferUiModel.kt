/*
 * Holds the display data for one offer on an upcoming bound: a title, an optional price, an image
 * and the navigator action to run. The content texts, the accessibility string and the offer type
 * stay private.
 */
package com.obdario.ui.myjourneys.widgets.upcomingbound.model

import com.obdario.ktx.ui.resources.ImageResource
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.ui.journey.widgets.OfferType
import com.obdario.ui.myjourneys.widgets.upcomingbound.flightaction.UpcomingBoundNavigator

data class UpcomingBoundOfferUiModel(
    val title: StringResource,
    val priceString: StringResource?,
    private val contentTitle: StringResource,
    private val contentDescription: StringResource,
    private val accessibilityString: StringResource,
    val image: ImageResource,
    private val offerType: OfferType,
    val action: UpcomingBoundNavigator,
)
