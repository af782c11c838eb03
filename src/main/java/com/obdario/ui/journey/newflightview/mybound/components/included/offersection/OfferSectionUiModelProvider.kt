/*
 * Supplies two offer section samples for Compose previews, a cabin baggage section and a sport
 * section, each carrying the full list of itineraries from the itinerary preview provider as a
 * persistent list. Because values is a getter, the sequence and both sections are rebuilt on every
 * access.
 */
package com.obdario.ui.journey.newflightview.mybound.components.included.offersection

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.ktx.ui.resources.StaticStringResource
import com.obdario.ui.journey.newflightview.mybound.components.included.itinerary.ItinerarySectionPreviewParameterProvider
import com.obdario.ui.journey.newflightview.mybound.models.OfferSectionUiModel

import kotlinx.collections.immutable.toPersistentList

class OfferSectionUiModelProvider : PreviewParameterProvider<OfferSectionUiModel> {
    /**
     * Used for the first section only; the second section builds its own provider, and each reads
     * that provider's values afresh.
     */
    private var itineraryProvider = ItinerarySectionPreviewParameterProvider()

    override val values: Sequence<OfferSectionUiModel>
        get() = sequenceOf(
            OfferSectionUiModel(
                title = StaticStringResource("Carry-on baggage"),
                subtitle = StaticStringResource("2 x small bag, 1 x carry-on"),
                iconUrl = "https://cdn.example/icons/svg-library/lock-open-block.svg",
                category = AncillaryCategory.CABIN_BAGGAGE,
                itineraries = itineraryProvider.values.toPersistentList()
            ),
            OfferSectionUiModel(
                title = StaticStringResource("Sports equipment"),
                subtitle = StaticStringResource("3 x sports equipment"),
                iconUrl = "https://cdn.example/icons/svg-library/lock-open-block.svg",
                category = AncillaryCategory.SPORT,
                itineraries = ItinerarySectionPreviewParameterProvider().values.toPersistentList()
            )
        )
}
