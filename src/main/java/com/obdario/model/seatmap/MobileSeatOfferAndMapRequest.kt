package com.obdario.model.seatmap

import com.obdario.data.order.model.SegmentId
import com.obdario.domain.order.model.OrderId
import com.obdario.domain.order.model.OrderIdSerializer
import kotlinx.serialization.Serializable

/**
 * The seat map request of one flight of an order: its segment, departure time and the order's hash.
 */
@Serializable
data class MobileSeatOfferAndMapRequest(
    @Serializable(OrderIdSerializer::class)
    val orderId: OrderId,
    val segmentId: SegmentId,
    val flightDateTime: String,
    val hash: String,
)
