/*
 * Wraps the order endpoints of the mobile app backend in suspend calls that run on the injected IO
 * dispatcher and turn network failures into plain results. Simple calls return a Boolean or a
 * nullable value after logging and tracking a WrappedNetworkError, while order fetching returns
 * Either values. Fetching is handed to FetchOrderBlock and OrdersByListFlow, which get this
 * instance and reach its internal client, dispatcher provider and semaphore. Instances come only
 * from build in the companion object.
 */
package com.obdario.data.order.remote

import com.obdario.Configuration
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.data.WrappedNetworkError
import com.obdario.data.catchKtorErrors
import com.obdario.data.common.utils.serialization.kotlin.defaultJsonFormat
import com.obdario.data.network.MobileAppBackendHttpClient
import com.obdario.data.network.resources.MobileAppResource
import com.obdario.data.common.utils.Either
import com.obdario.data.order.OrderRequestParams
import com.obdario.data.order.remote.model.AddFrequentFlyerErrorCode
import com.obdario.data.order.remote.model.OrderResponse
import com.obdario.data.order.remote.model.CancelOrderRequest
import com.obdario.data.order.remote.model.OrderServiceErrorResponse
import com.obdario.domain.order.model.OrderId
import com.obdario.logger.Log
import com.obdario.util.DefaultDispatcherProvider
import com.obdario.util.DispatcherProvider
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.TypeQualifier

/**
 * Private constructor: callers go through build, so every dependency can be swapped in tests.
 */
class OrderRemote private constructor(
    private val configuration: Configuration,
    internal val httpClient: HttpClient,
    internal val dispatcherProvider: DispatcherProvider,
    private val firebaseAnalytics: FirebaseGA4Analytics,
) {
    /**
     * One semaphore per instance, with BOOKING_FETCH_CONCURRENCY permits, so all code holding this
     * instance shares the same limit on concurrent holders.
     */
    internal val getBookingByBookingKeySemaphore = Semaphore(configuration.BOOKING_FETCH_CONCURRENCY)

    // A group booking is reported as HTTP 400 with the error message "group_booking"
    internal suspend fun isGroupBookingError(response: HttpResponse): Boolean {
        // Any status other than 400 is not treated as a group booking, without reading the body.
        if (response.status != HttpStatusCode.BadRequest) return false
        // A failure reading the body, or the rethrown decode failure, lands in the outer catch and
        // yields false, so callers never see an exception from this check.
        return try {
            val body: String = response.body()
            val errorResponse = try {
                defaultJsonFormat.decodeFromString<OrderServiceErrorResponse>(body)
            } catch (e: Throwable) {
                Log.e("JSON decodeFromJsonString failed", e)
                FirebaseGA4Analytics.trackException(e)
                // Rethrown after being logged and tracked so the outer handler turns it into
                // false.
                throw e
            }
            errorResponse.message == "group_booking"
        } catch (e: Throwable) {
            Log.e("Failed to parse HTTP 400 response JSON", e)
            false
        }
    }

    /**
     * Returns whatever clearServices returns, or null when the call fails with
     * WrappedNetworkError. Other exception types are not caught here.
     */
    suspend fun removeServices(orderId: OrderId, lastName: String): String? = withContext(dispatcherProvider.io()) {
        try {
            catchKtorErrors {
                clearServices(orderId.value, lastName)
            }
        } catch (e: WrappedNetworkError) {
            Log.e("Failed to remove offers for booking", e)
            firebaseAnalytics.trackException(e)
            null
        }
    }

    // Bookings are fetched in chunks of BOOKING_SHORT_LIST_CONCURRENCY
    internal fun getOrdersByList(
        requestParams: List<OrderRequestParams>,
        locale: String
    ): Flow<List<Either<OrderErrorReason, OrderResponse>>> = OrdersByListFlow(
        // Every order in a chunk is fetched concurrently, and the flow emits each chunk's results
        // in input order.
        source = requestParams.chunked(configuration.BOOKING_SHORT_LIST_CONCURRENCY).asFlow(),
        remote = this,
        locale = locale,
    )

    internal suspend fun fetchOrder(requestParams: OrderRequestParams, locale: String): Either<OrderErrorReason, OrderResponse> {
        // The block is built per call and invoked with the IO coroutine scope as its receiver.
        return withContext(dispatcherProvider.io()) { FetchOrderBlock(requestParams, this@OrderRemote, locale)(this) }
    }

    /**
     * Only an exact 200 OK counts as cancelled. Any other status, and any WrappedNetworkError,
     * gives false.
     */
    suspend fun cancelOrder(orderId: OrderId, hash: String): Boolean = withContext(dispatcherProvider.io()) {
        try {
            val status = catchKtorErrors {
                httpClient.post(MobileAppResource.Service.Order.Cancel(orderId = orderId.value)) {
                    setBody(CancelOrderRequest(hash))
                }.status
            }
            status == HttpStatusCode.OK
        } catch (e: WrappedNetworkError) {
            Log.e("Failed to cancel Order", e)
            firebaseAnalytics.trackException(e)
            false
        }
    }

    suspend fun getCancelInfo(
        orderId: OrderId,
        hash: String,
        locale: String
    ): Boolean = withContext(dispatcherProvider.io()) {
        try {
            catchKtorErrors {
                // The request object is invoked and its returned status is compared with OK, so
                // non-OK statuses give false without an exception.
                CancelInfoStatusRequest(this@OrderRemote, orderId.value, hash, locale)()
            } == HttpStatusCode.OK
        } catch (e: WrappedNetworkError) {
            // The status is read from the wrapped error's optional response. When there is no
            // response, the message shows null.
            val message = "Failed to get cancel info. HttpStatus:${e.response?.status}"
            Log.e(message)
            // A new IllegalStateException carrying only the message is tracked, not the caught
            // error.
            firebaseAnalytics.trackException(IllegalStateException(message))
            false
        }
    }

    suspend fun linkOrder(
        orderId: OrderId,
        firstName: String,
        lastName: String,
        locale: String
    ): Either<AddFrequentFlyerErrorCode, Unit> {
        return withContext(dispatcherProvider.io()) {
            // Unlike the other calls, this one adds no try/catch, so its error handling is left to
            // linkOrderResult.
            linkOrderResult(
                firstName = firstName,
                lastName = lastName,
                locale = locale,
                orderId = orderId.value,
            )
        }
    }

    companion object {
        fun build(
            configuration: Configuration = Configuration,
            httpClient: HttpClient = GlobalContext.get().get(TypeQualifier(MobileAppBackendHttpClient::class)),
            dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider,
            firebaseAnalytics: FirebaseGA4Analytics = FirebaseGA4Analytics,
        ): OrderRemote = OrderRemote(
            configuration = configuration,
            httpClient = httpClient,
            dispatcherProvider = dispatcherProvider,
            firebaseAnalytics = firebaseAnalytics,
        )
    }
}
