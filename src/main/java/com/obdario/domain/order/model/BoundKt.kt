/*
 * Helpers over bound lists: findFlight scans every bound's flights for an id, and the key helper
 * needs a non-empty list.
 */
package com.obdario.domain.order.model

import com.obdario.data.order.model.OrderFlightKey

fun List<Bound>.findFlight(flightId: FlightId): Flight? = this.flatMap { it.flightList }.find { it.flightId == flightId }

fun List<Bound>.firstFlightInTheBoundKey(): OrderFlightKey {
    return this.first().firstFlightInTheBoundKey
}
