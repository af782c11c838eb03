package com.obdario.data.order.model

import androidx.annotation.Keep
import com.obdario.data.order.model.shared.AncillarySubCategory
import com.obdario.data.order.model.shared.ObdarioAmount
import com.obdario.data.order.model.shared.SeatType
import kotlinx.serialization.Serializable

/**
 * Represents a passenger's service selection within a Obdario order, including details about ancillary services and seat preferences.
 *
 * @property displayName The name displayed for the service selection.
 * @property id The unique identifier for the service selection item.
 * @property originalTotalPrice The original total price of the service before any modifications.
 * @property originalUnitPrice The original price of a single unit of the service.
 * @property parameters Parameters related to the custom service.
 * @property propertyId The identifier of the booked property, if any.
 * @property quantity The number of units selected for the service.
 * @property seatNumber The seat number if applicable.
 * @property seatType The type of seat selected.
 * @property status The booking status of the selection, if any.
 * @property totalPrice The total price for the selected service.
 * @property unitPrice The price of a single unit of the service.
 * @property subCategory The sub-category of the ancillary service.
 * @property variant The variant of the service selection.
 * @property ticketed Indicates whether the service is ticketed.
 */
@Keep
@Serializable
data class ObdarioPassengerServiceSelectionItem(
    val characteristics: List<String>? = null,
    val displayName: String? = null,
    val id: String,
    val includedInTicketType: Boolean? = null,
    val includedInTierBenefit: Boolean? = null,
    val modifiable: Boolean? = null,
    val originalTotalPrice: ObdarioAmount? = null,
    val originalUnitPrice: ObdarioAmount? = null,
    val parameters: ObdarioCustomServiceParameters? = null,
    val propertyId: String? = null,
    val quantity: Int? = null,
    val seatNumber: String? = null,
    val seatType: SeatType? = null,
    val status: String? = null,
    val subCategory: AncillarySubCategory? = null,
    val ticketed: Boolean? = null,
    val totalPrice: ObdarioAmount? = null,
    val unitPrice: ObdarioAmount? = null,
    val variant: String? = null,
) {
    // The "E" characteristic marks an exit row seat
    val isExitRowSeat: Boolean
        get() = characteristics?.contains("E") ?: false

    /**
     * True only when totalPrice is present and its amount converts to exactly 0.0; a missing
     * totalPrice or amount yields false, not "free". The comparison goes through Double, so an
     * amount written as "0", "0.00" or with other trailing zeros still counts as zero, while a
     * negative zero also compares equal to 0.0. unitPrice, originalTotalPrice and the ticket or
     * tier inclusion flags are not consulted, so an item included in the fare but priced non-zero
     * is still reported as not complementary.
     */
    val isComplementary: Boolean
        get() = totalPrice?.amount?.toDouble() == 0.0
}
