/*
 * Cold flow that, on every collect, subscribes to the source Bound flow and emits each bound's
 * first-flight key through BoundFlightKeyAltCollector.
 */
package com.obdario.data.order

import com.obdario.data.order.model.OrderFlightKey
import com.obdario.domain.order.model.Bound
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BoundFlightKeyAltFlow(
    private val source: Flow<Bound?>
) : Flow<OrderFlightKey?> {
    override suspend fun collect(collector: FlowCollector<OrderFlightKey?>) {
        source.collect(BoundFlightKeyAltCollector(collector))
    }
}
