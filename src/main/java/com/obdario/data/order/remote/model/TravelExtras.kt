package com.obdario.data.order.remote.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.obdario.data.order.model.SegmentId
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.domain.journey.offers.model.ObdarioAmount
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The flight screen's travel extras of an order: the ancillaries to offer, in groups, and the info
 * boxes shown per bound (keyed by the bound's segment ids joined with "--") and per segment.
 */
@Keep
@Parcelize
@Serializable
data class TravelExtras(
    val ancillaries: Ancillaries,
    val infoBoxes: Map<SegmentId, Map<SegmentId, InfoBox>>,
) : Parcelable {

    /** The info boxes with "BND-" taken out of their keys, as the flight list names its segments. */
    val infoBoxesWithNormalizedSegments: Map<SegmentId, Map<SegmentId, InfoBox>>
        get() = infoBoxes.entries.associate { (boundKey, boxes) ->
            boundKey.normalizeSegment() to boxes.mapKeys { (segmentId, _) -> segmentId.normalizeSegment() }
        }

    @Keep
    @Parcelize
    @Serializable
    data class Ancillaries(
        val groups: List<Group> = emptyList(),
        val items: List<Item> = emptyList(),
    ) : Parcelable {

        /** The items with "BND-" taken out of the segment keys of their lowest prices. */
        val itemsWithNormalizedSegments: List<Item>
            get() = items.map { item ->
                item.copy(lowestPrice = item.lowestPrice?.mapKeys { (segmentId, _) -> segmentId.normalizeSegment() })
            }

        @Keep
        @Parcelize
        @Serializable
        data class Group(
            val groupId: String,
            val groupOrder: Int,
            val name: String,
        ) : Parcelable

        @Keep
        @Parcelize
        @Serializable
        data class Item(
            val groupId: String,
            val category: AncillaryCategory,
            val name: String,
            val description: String = "",
            val media: String? = null,
            /** Per segment, per passenger: the lowest price of the ancillary. */
            val lowestPrice: Map<SegmentId, Map<String, Price>>? = null,
            val externalLink: Map<SegmentId, String>? = null,
        ) : Parcelable

        @Keep
        @Parcelize
        @Serializable
        data class Price(
            val money: ObdarioAmount,
            val originalPrice: ObdarioAmount? = null,
            val points: ObdarioAmount? = null,
        ) : Parcelable
    }

    @Keep
    @Parcelize
    @Serializable
    data class InfoBox(
        val title: String,
        val description: String = "",
        val iconUrl: String = "",
    ) : Parcelable
}



fun SegmentId.normalizeSegment(): SegmentId {
    // Removes every "BND-" occurrence, not only a prefix: "BND-12" becomes "12".
    return SegmentId(segmentId.replace("BND-", ""))
}
