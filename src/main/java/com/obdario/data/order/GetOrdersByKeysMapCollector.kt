/*
 * Turns each emitted list of order ids into the repository's success flag and id list, then
 * forwards that pair downstream.
 */
package com.obdario.data.order

import com.obdario.domain.order.model.OrderId
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class GetOrdersByKeysMapCollector(
    private val downstream: FlowCollector<Pair<Boolean, List<OrderId>>>,
    private val repository: OrderRepository
) : FlowCollector<List<OrderId>> {
    override suspend fun emit(value: List<OrderId>) {
        // Throws if the coroutine was cancelled, so no repository update runs after cancellation.
        currentCoroutineContext().ensureActive()
        downstream.emit(repository.updateOrdersMapSuccess(value))
    }
}
