/*
 * Wraps one cancel-info GET call as a no-argument suspend function and returns only the HTTP
 * status code.
 */
package com.obdario.data.order.remote

import com.obdario.data.network.resources.MobileAppResource
import io.ktor.client.plugins.resources.get
import io.ktor.http.HttpStatusCode

internal class CancelInfoStatusRequest(
    private val remote: OrderRemote,
    private val orderId: String,
    private val hash: String,
    private val locale: String
) : suspend () -> HttpStatusCode {

    /**
     * The response body is discarded, so callers can check only the status.
     */
    override suspend fun invoke(): HttpStatusCode =
        remote.httpClient.get(
            MobileAppResource.Service.Order.CancelInfo(orderId = orderId, hash = hash, locale = locale)
        ).status
}
