/*
 * Takes each list of order request params from an upstream flow, fetches every order concurrently
 * on the IO dispatcher, and emits one list of results downstream in input order.
 */
package com.obdario.data.order.remote

import com.obdario.data.common.utils.Either
import com.obdario.data.order.OrderRequestParams
import com.obdario.data.order.remote.model.OrderResponse
import com.obdario.logger.Log
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class OrdersByListCollector<T>(
    private val collector: FlowCollector<List<Either<OrderErrorReason, OrderResponse>>>,
    private val remote: OrderRemote,
    private val locale: String
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val params = value as List<OrderRequestParams>
        coroutineContext.ensureActive()
        // coroutineScope returns only after every async child finishes, and awaitAll keeps list
        // order, so result i belongs to params i; an empty list emits an empty list.
        coroutineScope {
            params.map {
                coroutineContext.ensureActive()
                async(remote.dispatcherProvider.io()) {
                    this.ensureActive()
                    // Any throwable from fetchOrder is logged and mapped to
                    // Either.Left(OrderErrorReason.Error), so one failed order does not fail the
                    // whole batch.
                    try {
                        return@async remote.fetchOrder(it, locale)
                    } catch (e: Throwable) {
                        Log.e("Failed to load Order", e)
                    }
                    Either.Left(OrderErrorReason.Error)
                }
            }
        }.awaitAll().let { collector.emit(it) }
    }
}
