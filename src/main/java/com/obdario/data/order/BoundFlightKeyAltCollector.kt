/*
 * Maps each incoming Bound to its first flight key, passing null downstream when the bound itself
 * is null.
 */
package com.obdario.data.order

import com.obdario.data.order.model.OrderFlightKey
import com.obdario.domain.order.model.Bound
import kotlinx.coroutines.flow.FlowCollector

internal class BoundFlightKeyAltCollector(
    private val downstream: FlowCollector<OrderFlightKey?>
) : FlowCollector<Bound?> {

    override suspend fun emit(value: Bound?) {
        downstream.emit(value?.firstFlightInTheBoundKey)
    }
}
