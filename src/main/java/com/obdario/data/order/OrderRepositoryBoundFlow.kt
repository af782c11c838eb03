/*
 * Cold flow yielding one Bound per flight list: each collect subscribes to the source and sends
 * every list through OrderRepositoryBoundCollector with the shared repository.
 */
package com.obdario.data.order

import com.obdario.domain.order.model.Bound
import com.obdario.domain.order.model.Flight
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OrderRepositoryBoundFlow(
    private val source: Flow<List<Flight>>,
    private val repository: OrderRepository,
) : Flow<Bound?> {
    override suspend fun collect(collector: FlowCollector<Bound?>) {
        source.collect(OrderRepositoryBoundCollector(collector, repository))
    }
}
