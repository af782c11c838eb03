/*
 * Pairs an order id and last name with departure-arrival pairs and string lists of departure times
 * and flight numbers.
 */
package com.obdario.data.order_preview.model

import com.obdario.domain.order.model.OrderId

data class OrderPreviewSyncResultItem(
    val orderId: OrderId,
    val lastName: String,
    val departures: List<DepartureArrival>,
    val departureTimes: List<String>,
    val flightNumbers: List<String>
)
