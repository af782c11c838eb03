/*
 * Groups an order's ancillary services by status and finds the special diet a passenger has on a
 * segment. The lookup searches only the included items, matching meal category, segment id,
 * passenger id and special-diet subcategory in that order, then takes the first match's display
 * name.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.data.order.model.shared.AncillarySubCategory
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every list defaults to null, so a missing key deserializes without error. An included list that
 * is empty yields "" rather than null.
 */
@Serializable
@Keep
data class ObdarioServices(
    @SerialName("included") val included: List<ObdarioServiceItem>? = null,
    @SerialName("pending") val pending: List<ObdarioServiceItem>? = null,
    @SerialName("servicesOrder")
    @Serializable(with = CategoryListUnknownSerializer::class)
    val servicesOrder: List<AncillaryCategory>? = null,
    @SerialName("unconfirmed") val unconfirmed: List<ObdarioServiceItem>? = null,
    @SerialName("unpaid") val unpaid: List<ObdarioServiceItem>? = null
) {
    // null when there are no included services, empty when no special diet is selected
    fun getSpecialDietName(segmentId: SegmentId, passengerId: PassengerId): String? =
        included?.let { items ->
            items.getPassengerServiceSelectionItems(
                { it.category == AncillaryCategory.MEAL },
                { it.id == segmentId },
                { it.id == passengerId.passengerId },
                { it.subCategory == AncillarySubCategory.SPECIAL_DIET }
            ).firstOrNull()?.displayName ?: ""
        }
}
