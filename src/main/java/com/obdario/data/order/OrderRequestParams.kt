/*
 * Parameters for an order request; only orderId is required, and every other field defaults to
 * null.
 */
package com.obdario.data.order

import com.obdario.domain.order.model.OrderId

data class OrderRequestParams(
    val orderId: OrderId,
    val lastName: String? = null,
    val flightNumbers: List<String>? = null,
    val departureTimes: List<String>? = null
)
