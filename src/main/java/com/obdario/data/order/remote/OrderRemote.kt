package com.obdario.data.order.remote

import com.obdario.Configuration
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.data.WrappedNetworkError
import com.obdario.data.catchKtorErrors
import com.obdario.data.common.utils.serialization.kotlin.defaultJsonFormat
import com.obdario.data.network.MobileAppBackendHttpClient
import com.obdario.data.network.resources.MobileAppResource
import com.obdario.data.order.OrderRequestParams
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

class OrderRemote private constructor(
    private val configuration: Configuration,
    private val httpClient: HttpClient,
    private val dispatcherProvider: DispatcherProvider,
    private val firebaseAnalytics: FirebaseGA4Analytics,
) {
    /**
     * This limits how many lookups by booking key can run at once. getOrdersByList does not use it
     * and sets its own limit through chunking.
     */
    private val getBookingByBookingKeySemaphore = Semaphore(configuration.BOOKING_FETCH_CONCURRENCY)

    // A group booking is reported as HTTP 400 with the error message "group_booking"
    private suspend fun isGroupBookingError(response: HttpResponse): Boolean {
        // The body is only read for a 400. Other statuses never count as a group booking.
        if (response.status != HttpStatusCode.BadRequest) return false
        return try {
            val body: String = response.body()
            val errorResponse = try {
                defaultJsonFormat.decodeFromString<OrderServiceErrorResponse>(body)
            } catch (e: Throwable) {
                Log.e("JSON decodeFromJsonString failed", e)
                FirebaseGA4Analytics.trackException(e)
                throw e
            }
            // Any other 400 message counts as a normal failure, not a group booking.
            errorResponse.message == "group_booking"
        } catch (e: Throwable) {
            Log.e("Failed to parse HTTP 400 response JSON", e)
            false
        }
    }

    /**
     * Any wrapped network error gives null instead of throwing.
     */
    suspend fun removeServices(orderId: OrderId, lastName: String): String? = withContext(dispatcherProvider.io()) {
        try {
            catchKtorErrors {
                httpClient.removeServicesRequest(orderId, lastName).body<String>()
            }
        } catch (e: WrappedNetworkError) {
            Log.e("Failed to remove offers for booking", e)
            firebaseAnalytics.trackException(e)
            null
        }
    }

    // Bookings are fetched in chunks of BOOKING_SHORT_LIST_CONCURRENCY
    internal fun getOrdersByList(
        lockedBookings: List<LockedBooking>,
        locale: String
    ): Flow<List<Pair<LockedBooking, String?>>> = lockedBookings.chunked(configuration.BOOKING_SHORT_LIST_CONCURRENCY)
        .asFlow()
        .map { chunk ->
            coroutineScope {
                // Every booking in a chunk is fetched concurrently, and awaitAll waits for the
                // whole chunk before the flow emits it. The result keeps the input order, so each
                // pair matches its own request even when the calls finish out of order.
                chunk.map { lockedBooking ->
                    async { lockedBooking to fetchOrder(lockedBooking.requestParams, locale) }
                }.awaitAll()
            }
        }

    internal suspend fun fetchOrder(requestParams: OrderRequestParams, locale: String): String? {
        return withContext(dispatcherProvider.io()) { fetchOrderBlock(requestParams, locale) }
    }

    /**
     * A network failure gives false instead of throwing.
     */
    suspend fun cancelOrder(orderId: OrderId, hash: String): Boolean = withContext(dispatcherProvider.io()) {
        try {
            val status = catchKtorErrors {
                httpClient.post(MobileAppResource.Service.Order.Cancel(bookingCode = orderId)) {
                    setBody(CancelOrderRequest(hash))
                }.status
            }
            // Only an exact 200 counts as cancelled. Other 2xx codes return false without being
            // logged or tracked.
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
            // Only network errors wrapped by catchKtorErrors are caught here, and each one maps to
            // false. The tracked exception carries the HTTP status rather than the original error.
            catchKtorErrors {
                httpClient.getCancelInfoCall(orderId, hash, locale).status
            } == HttpStatusCode.OK
        } catch (e: WrappedNetworkError) {
            val message = "Failed to get cancel info. HttpStatus:${e.response?.status}"
            Log.e(message)
            firebaseAnalytics.trackException(IllegalStateException(message))
            false
        }
    }

    suspend fun linkOrder(
        orderId: OrderId,
        firstName: String,
        lastName: String,
        locale: String
    ): String? {
        return withContext(dispatcherProvider.io()) {
            linkOrderBlock(
                firstName = firstName,
                lastName = lastName,
                locale = locale,
                orderId = orderId,
            )
        }
    }

    companion object {
        /**
         * The defaults resolve the HTTP client from the global Koin container when build is
         * called. Calling it before Koin has started fails unless a client is passed in.
         */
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
