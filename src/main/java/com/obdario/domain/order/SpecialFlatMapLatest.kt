/*
 * Turns an optional order-flight key into a stream of upcoming-bound data and forwards it into the
 * given collector. The class is itself a suspend function of collector and key, which is the shape
 * transformLatest accepts.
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

internal class SpecialFlatMapLatest(private val service: OrderService) : suspend (FlowCollector<UpcomingBoundData?>, OrderFlightKey?) -> Unit {

    /* Same as UpcomingBoundDataFlatMapLatest, but combines with the V2 combiner */
    override suspend fun invoke(
        collector: FlowCollector<UpcomingBoundData?>,
        orderFlightKey: OrderFlightKey?
    ) {
        // A null key yields one null value and then completes, so downstream sees no upcoming
        // bound.
        val flowOfUpcomingBoundData: Flow<UpcomingBoundData?> = if (orderFlightKey == null) {
            flowOf(null)
        } else {
            // Null bound-order pairs are dropped before combining. The V2 transform can still emit
            // null when the bound has no nextOrLastFlightV2.
            combine(
                service.getOrderBoundOrderFlow(orderFlightKey).filterNotNull(),
                service.mobileOffersService.getVersionedOffersLocal(orderFlightKey.orderId),
                UpcomingBoundDataV2Combiner()::transform
            )
        }
        // Suspends until the inner flow completes or the collecting coroutine is cancelled.
        collector.emitAll(flowOfUpcomingBoundData)
    }
}
