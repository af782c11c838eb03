package com.obdario.domain.order.model

import com.obdario.data.order.model.OrderFlightKey

/**
 * Returns the first match across all bounds in order, or null when none matches.
 */
fun List<Bound>.findFlightByFlightKey(flightKey: OrderFlightKey): Flight? {
    val allFlights = mutableListOf<Flight>()
    forEach { allFlights += it.flightList }
    allFlights.forEach { flight ->
        if (flight.flightKey == flightKey) {
            return flight
        }
    }
    return null
}
