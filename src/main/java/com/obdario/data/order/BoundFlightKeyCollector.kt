/*
 * Forwards each emitted Bound downstream as its first flight key; a null bound becomes a null key
 * rather than being skipped.
 */
package com.obdario.data.order

import com.obdario.data.order.model.OrderFlightKey
import com.obdario.domain.order.model.Bound
import kotlinx.coroutines.flow.FlowCollector

internal class BoundFlightKeyCollector(
    private val downstream: FlowCollector<OrderFlightKey?>
) : FlowCollector<Bound?> {

    override suspend fun emit(value: Bound?) {
        downstream.emit(value?.firstFlightInTheBoundKey)
    }
}
