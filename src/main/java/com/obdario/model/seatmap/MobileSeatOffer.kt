package com.obdario.model.seatmap

import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.PassengerIdSerializer
import kotlinx.serialization.Serializable

/**
 * Characteristics stay private and are exposed only as isExitRowSeat; statuses keys are
 * PassengerIds, which need PassengerIdSerializer to serialize as map keys.
 */
@Serializable
data class MobileSeatOffer(
    val seatNumber: String,
    val type: String,
    private val characteristics: List<String>,
    val prices: List<MobileSeatOfferPrice>,
    val statuses: Map<@Serializable(with = PassengerIdSerializer::class) PassengerId, String>,
    val seatType: String,
) {
    // Serialized, but left out of equals/hashCode/toString; "E" marks an exit row seat.
    val isExitRowSeat: Boolean = characteristics.contains("E")
}
