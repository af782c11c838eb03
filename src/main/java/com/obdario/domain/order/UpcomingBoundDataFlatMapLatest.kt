/*
 * Turns an optional order-flight key into a flow of UpcomingBoundData and emits it into the
 * caller's collector. It pairs the order's bound stream with the locally stored versioned offers
 * for that order.
 */
package com.obdario.domain.order

import com.obdario.data.order.model.OrderFlightKey
import com.obdario.domain.order.model.UpcomingBoundData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf

internal class UpcomingBoundDataFlatMapLatest(private val service: OrderService) : suspend (FlowCollector<UpcomingBoundData?>, OrderFlightKey?) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<UpcomingBoundData?>,
        orderFlightKey: OrderFlightKey?
    ) {
        // A missing key gives a single null and then completion.
        val data: Flow<UpcomingBoundData?> = if (orderFlightKey == null) {
            flowOf(null)
        } else {
            // combine waits for one value from each source, then rebuilds on every new value from
            // either. filterNotNull keeps null bound-order pairs from reaching the transform.
            combine(
                service.getOrderBoundOrderFlow(orderFlightKey).filterNotNull(),
                service.mobileOffersService.getVersionedOffersLocal(orderFlightKey.orderId),
                UpcomingBoundDataCombiner()::transform
            )
        }
        // Suspends until the combined flow ends or collection is cancelled.
        collector.emitAll(data)
    }
}
