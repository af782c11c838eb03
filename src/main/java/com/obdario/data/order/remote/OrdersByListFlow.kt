/*
 * Adapts a flow of order request param lists into a flow of per-order result lists by wrapping the
 * downstream collector.
 */
package com.obdario.data.order.remote

import com.obdario.data.common.utils.Either
import com.obdario.data.order.OrderRequestParams
import com.obdario.data.order.remote.model.OrderResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OrdersByListFlow(
    private val source: Flow<List<OrderRequestParams>>,
    private val remote: OrderRemote,
    private val locale: String
) : Flow<List<Either<OrderErrorReason, OrderResponse>>> {

    override suspend fun collect(collector: FlowCollector<List<Either<OrderErrorReason, OrderResponse>>>) {
        // Each collect call collects source again through a new OrdersByListCollector, and this
        // class keeps no state between calls.
        source.collect(OrdersByListCollector(collector = collector, remote = remote, locale = locale))
    }
}
