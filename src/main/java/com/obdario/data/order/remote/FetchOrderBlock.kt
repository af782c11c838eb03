/*
 * Fetches one order from the mobile app service and maps the outcome into an Either.
 * FetchOrderBlock holds a permit of the semaphore on the remote while it posts a
 * FetchOrderRequest, built from the request params and locale, as a pre-encoded JSON string. It
 * decodes an OK body into OrderResponse and turns other statuses and wrapped network errors into
 * OrderErrorReason values.
 */
package com.obdario.data.order.remote

import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.data.WrappedNetworkError
import com.obdario.data.catchKtorErrors
import com.obdario.data.common.utils.Either
import com.obdario.data.common.utils.serialization.kotlin.defaultJsonFormat
import com.obdario.data.network.resources.MobileAppResource
import com.obdario.data.order.OrderRequestParams
import com.obdario.data.order.remote.model.FetchOrderRequest
import com.obdario.data.order.remote.model.OrderResponse
import com.obdario.data.order.remote.model.orderJsonFormat
import com.obdario.logger.Log

import io.ktor.client.call.body
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import io.ktor.http.HttpStatusCode

import kotlinx.coroutines.CoroutineScope

class FetchOrderBlock(
    private val requestParams: OrderRequestParams,
    private val remote: OrderRemote,
    private val locale: String,
) {

    suspend operator fun invoke(scope: CoroutineScope): Either<OrderErrorReason, OrderResponse> {
        // Flight numbers and departure times are sent only as a pair: if either is null or empty,
        // both go as null, so numbers without times sends neither.
        val hasFlightKeys = !requestParams.flightNumbers.isNullOrEmpty() && !requestParams.departureTimes.isNullOrEmpty()
        val semaphore = remote.getBookingByBookingKeySemaphore
        // Acquiring before the try means the finally block only releases a permit that was
        // actually taken.
        semaphore.acquire()
        return try {
            val response = catchKtorErrors {
                remote.httpClient.post(
                    resource = MobileAppResource.Service.Order.Fetch(
                        orderId = requestParams.orderId.value
                    )
                ) {
                    val request = FetchOrderRequest(
                        lastName = requestParams.lastName.orEmpty(),
                        locale = locale,
                        flightNumbers = if (hasFlightKeys) requestParams.flightNumbers else null,
                        departureTimes = if (hasFlightKeys) requestParams.departureTimes else null
                    )
                    // The body is sent as a pre-encoded JSON string; encoding failures are logged and reported
                    val json = try {
                        defaultJsonFormat.encodeToString(request)
                    } catch (e: Throwable) {
                        Log.e("JSON encodeToJsonString failed", e)
                        FirebaseGA4Analytics.trackException(e)
                        throw e
                    }
                    setBody(json)
                }
            }
            // A non-OK status that reaches this point becomes the generic Error rather than an
            // exception.
            if (response.status == HttpStatusCode.OK) {
                // The body is decoded with the order-specific format, not with the
                // defaultJsonFormat used for encoding the request.
                val booking = orderJsonFormat.decodeFromString<OrderResponse>(response.body<String>())
                Either.Right(booking)
            } else {
                Either.Left(OrderErrorReason.Error)
            }
        } catch (e: WrappedNetworkError) {
            // NotFound carries the requested order id; any other status, or no response at all,
            // becomes Error unless the remote recognizes a group booking error.
            when (e.response?.status) {
                HttpStatusCode.NotFound -> Either.Left(OrderErrorReason.NotFound(requestParams.orderId))
                // Group booking error handling
                else -> e.response?.let { response ->
                    if (remote.isGroupBookingError(response)) {
                        Either.Left(OrderErrorReason.GroupBooking)
                    } else {
                        Either.Left(OrderErrorReason.Error)
                    }
                } ?: Either.Left(OrderErrorReason.Error)
            }
        } finally {
            // Released on every exit path, including rethrown exceptions, so other fetches sharing
            // this semaphore are not left waiting.
            semaphore.release()
        }
    }

}
