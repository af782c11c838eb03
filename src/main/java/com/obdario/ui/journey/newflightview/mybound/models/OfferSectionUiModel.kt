package com.obdario.ui.journey.newflightview.mybound.models

import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.ktx.ui.resources.StringResource
import kotlinx.collections.immutable.ImmutableList

/**
 * passengerBasedSubtitle and passengerFilterEnabled have defaults, so callers without
 * per-passenger text can omit them. Itinerary holds the flights' sections in order.
 */
data class OfferSectionUiModel(
    val title: StringResource,
    val subtitle: StringResource,
    val passengerBasedSubtitle: Map<PassengerId, StringResource?>? = null,
    val iconUrl: String,
    val category: AncillaryCategory,
    val itinerary: ImmutableList<ItinerarySectionUiModel>,
    val passengerFilterEnabled: Boolean = true,
)
