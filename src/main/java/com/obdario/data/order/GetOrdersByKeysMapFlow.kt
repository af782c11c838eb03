/*
 * Wraps a flow of order-id lists so that collecting it sends each list through
 * GetOrdersByKeysMapCollector, which emits the repository's success flag and ids instead.
 */
package com.obdario.data.order

import com.obdario.domain.order.model.OrderId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetOrdersByKeysMapFlow(
    private val flow: Flow<List<OrderId>>,
    private val repository: OrderRepository
) : Flow<Pair<Boolean, List<OrderId>>> {

    override suspend fun collect(collector: FlowCollector<Pair<Boolean, List<OrderId>>>) {
        flow.collect(GetOrdersByKeysMapCollector(collector, repository))
    }

}
