/*
 * Holds an order's bounds, id and traveler last name; hash and traveler count are private, and the
 * departure and flight-code lists default to null.
 */
package com.obdario.data.order_preview.model

import com.obdario.data.order_preview.model.shared.BoundPreview
import com.obdario.domain.order.model.OrderId

data class OrderPreview(
    val bounds: List<BoundPreview>,
    private val hash: String?,
    val id: OrderId,
    val lastName: String,
    private val numberOfTravelers: Int?,
    val departureTimes: List<DepartureArrival>? = null,
    val flightNumberCodes: List<FlightNumberCode>? = null
)
