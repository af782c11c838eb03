/*
 * Flattens the bounds of each emitted order list item list into one list, sorted by the
 * repository's bound comparator; an empty input still emits an empty list.
 */
package com.obdario.data.order

import com.obdario.domain.order.model.Bound
import kotlinx.coroutines.flow.FlowCollector

class SpecialBoundsCollector(
    private val downstream: FlowCollector<List<Bound>>,
    private val repository: OrderRepository
) : FlowCollector<List<OrderListItem>> {

    override suspend fun emit(value: List<OrderListItem>) {
        downstream.emit(
            value
                .flatMap(OrderListItem::bounds)
                .sortedWith(repository.boundComparator)
        )
    }
}
