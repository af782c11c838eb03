package com.obdario.ui.journey.newflightview.mybound.models

import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.ktx.ui.resources.StringResource
import kotlinx.collections.immutable.ImmutableList

/**
 * passengerBasedSubtitle and passengerFilterEnabled have defaults, so callers without
 * per-passenger text can omit them. Itinerary keeps key and flight together, in order.
 */
data class OfferSectionUiModel(
    val title: StringResource,
    val subtitle: StringResource,
    val passengerBasedSubtitle: Map<String, StringResource?>? = null,
    val iconUrl: String,
    val category: AncillaryCategory,
    val itinerary: ImmutableList<Pair<FlightItineraryKey, FlightItinerary>>,
    val passengerFilterEnabled: Boolean = true,
)
