/*
 * Reduces each emitted bound list to the one bound, possibly null, that the repository's
 * findNextBoundFromList returns, and forwards it.
 */
package com.obdario.data.order

import com.obdario.domain.order.model.Bound
import kotlinx.coroutines.flow.FlowCollector

class SpecialNextBoundCollector(
    private val downstream: FlowCollector<Bound?>,
    private val repository: OrderRepository
) : FlowCollector<List<Bound>> {

    override suspend fun emit(value: List<Bound>) {
        downstream.emit(repository.findNextBoundFromList(value))
    }
}
