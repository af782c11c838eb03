/*
 * Fetches the user's order previews from the mobile backend as a ListBookingV2, with the saved or
 * fallback language code sent as the locale. A cold flow builds the URL and headers, runs a Fuel
 * GET, then emits the parsed body or throws. retryWhen re-runs that whole block after a backoff
 * delay, and first() returns the first emitted value or rethrows the final failure.
 */
package com.obdario.data.order_preview.remote

import com.obdario.Configuration
import com.obdario.backend.Operation
import com.obdario.data.common.remote.HeadersProvider
import com.obdario.data.common.utils.serialization.fuel.awaitObjectResponseResultWithLogs
import com.obdario.data.language.repo.LanguageRepository
import com.obdario.data.order_preview.remote.model.ListBookingV2
import com.obdario.util.BackoffUtil
import com.obdario.util.DispatcherProvider
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen

/**
 * This counts retries, not attempts: attempts 0, 1 and 2 are retried, so the request runs at most
 * four times.
 */
private const val maxOrderBookingRetries = 3

class OrderPreviewRemote(
    private val headersProvider: HeadersProvider,
    private val languageRepository: LanguageRepository,
    private val dispatcherProvider: DispatcherProvider,
) {

    private fun getOrderPreviewUrl(): String {
        val language = "locale=${languageRepository.getSavedOrFallbackLanguageCode()}"
        return Configuration.AWS_MOBILE_APPS_URL + "/order/order-previews?" + language
    }

    suspend fun getOrderPreviews(): ListBookingV2 {
        return flow {
            // The URL and headers are built inside the flow, so each retry builds them again.
            val url = getOrderPreviewUrl()

            val headers = headersProvider.generateMobileBackendHeaders(
                operation = Operation.ORDER,
                withAccessToken = true,
            )

            // Fuel takes milliseconds here, so this is a 10 s connect timeout and a 60 s read
            // timeout.
            val (_, _, result) = Fuel.get(url).timeout(10_000).timeoutRead(60_000)
                .header(headers)
                .awaitObjectResponseResultWithLogs<ListBookingV2>(dispatcherProvider.io())

            val (value, error) = result
            when {
                value != null -> {
                    emit(value)
                }

                // Throwing lets retryWhen see the failure, and a result with neither value nor
                // error is also treated as a failure.
                error != null -> throw error
                else -> throw FuelError.wrap(IllegalStateException("Something went wrong"))
            }
        }.retryWhen { _, attempt ->
            // Retry with exponential backoff until the retry limit is reached
            if (attempt < maxOrderBookingRetries) {
                delay(BackoffUtil.calculateExponentialBackoffTime(attempt))
                true
            } else {
                // Returning false stops retrying, so first() throws the last error.
                false
            }
        }.first()
    }
}
