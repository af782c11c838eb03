/*
 * Routes upstream order list items through SpecialBoundsCollector when collected, so collectors
 * receive one sorted bound list per upstream emission.
 */
package com.obdario.data.order

import com.obdario.domain.order.model.Bound
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialBoundsFlow(
    private val flow: Flow<List<OrderListItem>>,
    private val repository: OrderRepository
) : Flow<List<Bound>> {

    override suspend fun collect(collector: FlowCollector<List<Bound>>) {
        flow.collect(SpecialBoundsCollector(collector, repository))
    }

}
