/*
 * Routes each upstream order item list through SpecialFilterCollector, so collectors only see
 * items still holding a valid bound.
 */
package com.obdario.data.order

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialFilterFlow(
    private val flow: Flow<List<OrderListItem>>,
    private val repository: OrderRepository
) : Flow<List<OrderListItem>> {

    override suspend fun collect(collector: FlowCollector<List<OrderListItem>>) {
        flow.collect(SpecialFilterCollector(collector, repository))
    }

}
