/*
 * Adapts a flow of orders into a flow that emits, for each order, its bound holding one flight key
 * paired with the order.
 */
package com.obdario.domain.order

import com.obdario.data.order.model.OrderFlightKey
import com.obdario.domain.order.model.Bound
import com.obdario.domain.order.model.Order
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BoundFlightFlow(
    private val flow: Flow<Order>,
    private val flightKey: OrderFlightKey
) : Flow<Pair<Bound, Order>?> {
    override suspend fun collect(collector: FlowCollector<Pair<Bound, Order>?>) {
        // Each collection collects the upstream flow again through a new collector.
        flow.collect(BoundFlightCollector(collector, flightKey))
    }
}
