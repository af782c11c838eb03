/*
 * Routes each upstream bound list through SpecialNextBoundCollector, so collectors get one
 * nullable bound per upstream emission, chosen by the repository.
 */
package com.obdario.data.order

import com.obdario.domain.order.model.Bound
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialNextBoundFlow(
    private val flow: Flow<List<Bound>>,
    private val repository: OrderRepository
) : Flow<Bound?> {

    override suspend fun collect(collector: FlowCollector<Bound?>) {
        flow.collect(SpecialNextBoundCollector(collector, repository))
    }

}
