/*
 * Sends an order's check-in calls to the mobile backend with Fuel and turns each outcome into
 * something callers can act on. Every request runs on the IO dispatcher from dispatcherProvider
 * and carries the headersProvider headers for the CHECK_IN operation. Each request also has a 10
 * second connect timeout and a 60 second read timeout. The dangerous-goods content comes as a cold
 * Flow that retries with backoff. The check-in, cancel, voluntary-denied-boarding and
 * passenger-edit posts report their result as a Boolean. The exit-seat reassignment throws when it
 * fails.
 */
package com.obdario.data.checkin.repo

import android.net.Uri
import com.obdario.Configuration
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.backend.Operation
import com.obdario.data.checkin.model.CheckInRequestBody
import com.obdario.data.checkin.model.ConfirmVoluntaryDeniedBoardingRequest
import com.obdario.data.checkin.model.DangerousGoodsContent
import com.obdario.data.checkin.model.PassengerEditRequestBody
import com.obdario.data.checkin.model.ReassignExitRowSeatsRequest
import com.obdario.data.common.remote.HeaderParams
import com.obdario.data.common.remote.HeadersProvider
import com.obdario.data.common.utils.serialization.fuel.awaitObjectResponseResultWithLogs
import com.obdario.data.common.utils.serialization.fuel.awaitStringResponseResultWithLogs
import com.obdario.data.common.utils.serialization.kotlin.defaultJsonFormat
import com.obdario.domain.order.model.OrderId
import com.obdario.logger.Log
import com.obdario.util.BackoffUtil
import com.obdario.util.DefaultDispatcherProvider
import com.obdario.util.DispatcherProvider
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import java.net.HttpURLConnection
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/**
 * Holds no per-call state, so each method can be called on its own and in any order. The injected
 * firebase tracker is used only by reassignExitSeats; the other posts call FirebaseGA4Analytics
 * directly.
 */
class CheckInRemote(
    private val headersProvider: HeadersProvider,
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider,
    private val firebase: FirebaseGA4Analytics = FirebaseGA4Analytics
) {
    /**
     * Counts retries, not requests: with 5, a failing fetch is tried once plus five retries, six
     * requests in all, before the last error reaches the collector.
     */
    private val maxFetchDangerousGoodsContentRetries = 5

    /**
     * Nothing is sent until the flow is collected, and each collection starts a fresh request; a
     * success emits exactly one DangerousGoodsContent and then completes.
     */
    fun fetchDangerousGoodsContent(locale: String): Flow<DangerousGoodsContent> = flow {
        // Only the third element of Fuel's request, response and result triple is kept; the
        // logging helper decodes the body into DangerousGoodsContent.
        val (_, _, responseResult) = withContext(dispatcherProvider.io()) {
            Fuel.get(Configuration.getRestrictedItemsUrl(locale))
                .timeout(10_000)
                .timeoutRead(60_000)
                .header(
                    headersProvider.generateMobileBackendHeaders(
                        HeaderParams(operation = Operation.CHECK_IN)
                    )
                )
                .awaitObjectResponseResultWithLogs<DangerousGoodsContent>(
                    dispatcher = dispatcherProvider.io()
                )
        }

        // A result with neither a value nor an error still becomes a thrown FuelError, so every
        // outcome either emits or throws, and any throw goes to retryWhen.
        val (content, error) = responseResult
        when {
            content != null -> emit(content)
            error != null -> throw error
            else -> throw FuelError.wrap(IllegalStateException("Something went wrong"))
        }
    }
    .retryWhen { _, attempt ->
        when {
            // attempt counts from zero: attempts 0 to 4 wait and retry, while attempt 5 returns
            // false and the error propagates to the collector.
            attempt < maxFetchDangerousGoodsContentRetries -> {
                // The wait comes from BackoffUtil for this attempt index, so each retry's delay
                // depends on how many failures came before it.
                delay(BackoffUtil.calculateExponentialBackoffTime(attempt))
                true
            }
            else -> false
        }
    }

    /**
     * Posts the check-in body to the order's check-in URL and returns true only when Fuel's result
     * is a success; a Fuel failure yields false rather than an exception.
     */
    suspend fun completeCheckIn(
        orderId: OrderId,
        requestBody: CheckInRequestBody
    ): Boolean = withContext(dispatcherProvider.io()) {
        val url = Configuration.getCheckInUrl(orderId)
        val json = Json.encodeToString(CheckInRequestBody.serializer(), requestBody)
        val result = Fuel.post(url)
            .body(json)
            .timeout(10_000)
            .timeoutRead(60_000)
            .header(
                headersProvider.generateMobileBackendHeaders(
                    HeaderParams(operation = Operation.CHECK_IN)
                )
            )
            .awaitStringResponseResultWithLogs(dispatcher = dispatcherProvider.io())
        // component2 is the error side of Fuel's Result; it is reported before folding so that
        // failures still reach analytics even though the caller only sees false.
        val error = result.third.component2()
        if (error != null) {
            FirebaseGA4Analytics.trackException(error)
        }
        // The success value, the response string, is ignored; only whether the call succeeded
        // decides the returned Boolean.
        return@withContext result.third.fold({
            true
        }, {
            false
        })
    }
    
    /**
     * Wraps the hash and journey ids in a ConfirmVoluntaryDeniedBoardingRequest, posts it to the
     * order's endpoint and maps the outcome to a Boolean the same way completeCheckIn does.
     */
    suspend fun confirmVoluntaryDeniedBoarding(
        orderId: OrderId,
        hash: String,
        journeyIds: List<String>
    ): Boolean = withContext(dispatcherProvider.io()) {
        val url = Configuration.getConfirmVoluntaryDeniedBoardingUrl(orderId)
        val payload = ConfirmVoluntaryDeniedBoardingRequest(hash, journeyIds)
        val json = Json.encodeToString(ConfirmVoluntaryDeniedBoardingRequest.serializer(), payload)
        val result = Fuel.post(url)
            .body(json)
            .timeout(10_000)
            .timeoutRead(60_000)
            .header(
                headersProvider.generateMobileBackendHeaders(
                    HeaderParams(operation = Operation.CHECK_IN)
                )
            )
            .awaitStringResponseResultWithLogs(dispatcher = dispatcherProvider.io())
        val error = result.third.component2()
        if (error != null) {
            FirebaseGA4Analytics.trackException(error)
        }
        return@withContext result.third.fold({
            true
        }, {
            false
        })
    }

    /**
     * Takes the same CheckInRequestBody as completeCheckIn but posts it to the cancel URL; the
     * response string is logged before the result becomes a Boolean.
     */
    suspend fun cancelCheckIn(
        orderId: OrderId,
        requestBody: CheckInRequestBody
    ): Boolean = withContext(dispatcherProvider.io()) {
        val url = Configuration.getCancelCheckInUrl(orderId)
        val json = Json.encodeToString(CheckInRequestBody.serializer(), requestBody)
        Log.v("CHECK-IN CheckInRepository-cancelCheckIn")
        val result = Fuel.post(url)
            .body(json)
            .timeout(10_000)
            .timeoutRead(60_000)
            .header(
                headersProvider.generateMobileBackendHeaders(
                    HeaderParams(operation = Operation.CHECK_IN)
                )
            )
            .awaitStringResponseResultWithLogs(dispatcher = dispatcherProvider.io())
        // component1 is null when the call failed, so the logged response then reads null.
        val response = result.third.component1()
        val error = result.third.component2()
        Log.v("cancelCheckIn response: $response")

        if (error != null) {
            FirebaseGA4Analytics.trackException(error)
        }
        return@withContext result.third.fold({
            true
        }, {
            false
        })
    }

    /**
     * Posts a PassengerEditRequestBody for the order; true means Fuel reported success, and false
     * means a failure that has also been sent to analytics.
     */
    suspend fun editOrderPassenger(
        orderId: OrderId,
        requestBody: PassengerEditRequestBody
    ): Boolean = withContext(dispatcherProvider.io()) {
        val url = Configuration.getEditOrderPassengerUrl(orderId)
        val json = Json.encodeToString(PassengerEditRequestBody.serializer(), requestBody)
        val result = Fuel.post(url)
            .body(json)
            .timeout(10_000)
            .timeoutRead(60_000)
            .header(
                headersProvider.generateMobileBackendHeaders(
                    HeaderParams(operation = Operation.CHECK_IN)
                )
            )
            .awaitStringResponseResultWithLogs(dispatcher = dispatcherProvider.io())
        val response = result.third.component1()
        val error = result.third.component2()
        Log.v("editPassenger response: $response")

        if (error != null) {
            FirebaseGA4Analytics.trackException(error)
        }
        return@withContext result.third.fold(
            { true },
            { false }
        )
    }

    /**
     * Returns Unit and signals failure by throwing instead of returning a Boolean, so callers must
     * catch to handle an encoding error or a non-200 status.
     */
    suspend fun reassignExitSeats(orderId: OrderId, payload: ReassignExitRowSeatsRequest) {
        withContext(dispatcherProvider.io()) {
            // The request is built before the body is encoded, so if encoding throws, nothing is
            // sent.
            val request = Fuel.post(getReassignExitRowSeatsUrl(orderId))
            // Encoding failures are logged and reported before being rethrown
            val json = try {
                defaultJsonFormat.encodeToString(ReassignExitRowSeatsRequest.serializer(), payload)
            } catch (e: Throwable) {
                Log.e("JSON encodeToJsonString failed", e)
                FirebaseGA4Analytics.trackException(e)
                throw e
            }
            val result = request
                .body(json)
                .timeout(10_000)
                .timeoutRead(60_000)
                .header(
                    headersProvider.generateMobileBackendHeaders(
                        HeaderParams(operation = Operation.CHECK_IN)
                    )
                )
                .awaitStringResponseResultWithLogs(dispatcher = dispatcherProvider.io())
            // Success is judged by status code alone, not by Fuel's result: only 200 passes, so a
            // 201 or 204, for example, also throws here.
            val (_, response, _) = result
            if (response.statusCode != HttpURLConnection.HTTP_OK) {
                val exception = Error("Failed to call reassignExitSeats")
                // Reported through the injected firebase tracker, which defaults to
                // FirebaseGA4Analytics, and then thrown to the caller.
                firebase.trackException(exception)
                throw exception
            }
        }
    }

    /**
     * This URL is built here instead of from Configuration's base URLs, so it targets this fixed
     * host whatever the configured environment (only the start command's setting moves it).
     */
    private fun getReassignExitRowSeatsUrl(orderId: OrderId) =
        Configuration.backendUrl("https://api.airline.example/d/mobileapp/service-prod/checkin/reassign-exit-seats/") + Uri.encode(orderId.value)
}
