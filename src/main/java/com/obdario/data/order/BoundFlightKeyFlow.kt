/*
 * Cold flow that, on each collect, runs the source Bound flow through BoundFlightKeyCollector, so
 * keys arrive in the same order as bounds.
 */
package com.obdario.data.order

import com.obdario.data.order.model.OrderFlightKey
import com.obdario.domain.order.model.Bound
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BoundFlightKeyFlow(
    private val source: Flow<Bound?>
) : Flow<OrderFlightKey?> {
    override suspend fun collect(collector: FlowCollector<OrderFlightKey?>) {
        source.collect(BoundFlightKeyCollector(collector))
    }
}
