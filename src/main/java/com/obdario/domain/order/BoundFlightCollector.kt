/*
 * Wraps a downstream collector so that each received order is replaced by the first of its bounds
 * that holds the given flight key, paired with the order, before being passed on.
 */
package com.obdario.domain.order

import com.obdario.data.order.model.OrderFlightKey
import com.obdario.domain.order.model.Bound
import com.obdario.domain.order.model.Order
import kotlinx.coroutines.flow.FlowCollector

class BoundFlightCollector<T>(
    private val collector: FlowCollector<Pair<Bound, Order>?>,
    private val flightKey: OrderFlightKey
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not an Order throws ClassCastException, so the upstream flow must emit
        // only orders.
        val order = value as Order

        // Emits null when no bound of the order contains the flight
        val pair = order.bounds.find { bound ->
            bound.flightList.let { flightList ->
                if (flightList.isEmpty()) return@find false
                flightList.any { flight -> flight.flightKey == flightKey }
            }
        }?.let { bound ->
            Pair(bound, order)
        }
        collector.emit(pair)
    }
}
