/*
 * Groups an order's ID, last name, departure–arrival pairs, departure times and flight numbers as
 * one sync result.
 */
package com.obdario.data.orderpreview.model

import com.obdario.domain.order.model.OrderId

data class OrderPreviewSyncResultItem(
    val orderId: OrderId,
    val lastName: String,
    val departures: List<DepartureArrival>,
    val departureTimes: List<String>,
    val flightNumbers : List<String>
) {

}
