/*
 * Summarizes one order: its bound summaries, its identifier, the traveler's last name, and
 * optional lists of departure times and flight number codes, which default to null.
 */
package com.obdario.data.orderpreview.model

import com.obdario.domain.order.model.OrderId

class OrderPreview(
    val bounds: List<BoundPreviewInternal>,
    private val hash: String?,
    val id: OrderId,
    val lastName: String,
    private val numberOfTravelers: Int?,
    val departureTimes : List<String>? = null,
    val flightNumberCodes : List<String>? = null
) {
    /**
     * The private hash and numberOfTravelers fields are compared too, so two previews with equal
     * public fields but a different hash or traveler count are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderPreview) return false

        if (bounds != other.bounds) return false
        if (hash != other.hash) return false
        if (id != other.id) return false
        if (lastName != other.lastName) return false
        if (numberOfTravelers != other.numberOfTravelers) return false
        if (departureTimes != other.departureTimes) return false
        if (flightNumberCodes != other.flightNumberCodes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bounds.hashCode()
        result = 31 * result + (hash?.hashCode() ?: 0)
        result = 31 * result + id.hashCode()
        result = 31 * result + lastName.hashCode()
        // The traveler count is used directly as its own hash, and a null count becomes 0, the
        // same as a count of zero.
        result = 31 * result + (numberOfTravelers ?: 0)
        result = 31 * result + (departureTimes?.hashCode()?:0)
        result = 31 * result + (flightNumberCodes?.hashCode()?:0)
        return result
    }

    override fun toString(): String {
        return "OrderPreview(bounds=$bounds, hash=$hash, id=$id, lastName=$lastName, numberOfTravelers=$numberOfTravelers, departureTimes=$departureTimes, flightNumberCodes=$flightNumberCodes)"
    }
}
