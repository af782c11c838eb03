/*
 * Turns each emitted flight list into the Bound that findNextBoundFromListV2 picks and passes it
 * downstream, null results included.
 */
package com.obdario.data.order

import com.obdario.domain.order.model.Bound
import com.obdario.domain.order.model.Flight
import kotlinx.coroutines.flow.FlowCollector

internal class OrderRepositoryBoundCollector(
    private val downstream: FlowCollector<Bound?>,
    private val repository: OrderRepository
) : FlowCollector<List<Flight>> {
    override suspend fun emit(value: List<Flight>) {
        downstream.emit(repository.findNextBoundFromListV2(value))
    }
}
