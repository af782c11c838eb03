/*
 * Fetches order previews from the mobile app backend and retries failed requests with growing
 * delays. The request sits inside a one-value flow so that retryWhen can rerun the whole block.
 * first() then returns the decoded ListBookingV2 or rethrows the last failure.
 */
package com.obdario.data.orderpreview.remote

import com.obdario.data.catchKtorErrors
import com.obdario.data.language.repo.LanguageRepository
import com.obdario.data.network.MobileAppBackendHttpClient
import com.obdario.data.network.resources.MobileAppResource
import com.obdario.data.orderpreview.remote.model.ListBookingV2
import com.obdario.util.BackoffUtil
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import org.koin.core.annotation.Factory
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named

/**
 * The default client is looked up in the global Koin context when the instance is built, so Koin
 * must already be started.
 */
@Factory
class OrderPreviewRemote(
    private val languageRepository: LanguageRepository = LanguageRepository,
    private val httpClient: HttpClient = GlobalContext.get().get<HttpClient>(named<MobileAppBackendHttpClient>())
) {
    /**
     * Counts retries, not requests: with 3, at most four requests are sent.
     */
    private val maxOrderBookingRetries = 3

    suspend fun getOrderPreviews(): ListBookingV2 {
        return flow {
            emit(
                withContext(Dispatchers.IO) {
                    catchKtorErrors {
                        // The resource is built inside the flow, so each retry reads the saved
                        // language again.
                        val httpResponse = httpClient.get(
                            MobileAppResource.Service.Order.OrderPreviews(
                                locale = languageRepository.getSavedOrFallbackLanguageCode()
                            )
                        )
                        if (httpResponse.status == HttpStatusCode.OK) {
                            httpResponse.body<ListBookingV2>()
                        } else {
                            // Turning any non-OK status into an exception lets retryWhen handle it
                            // like a network failure.
                            throw IllegalStateException("Something went wrong")
                        }
                    }
                }
            )
        }.retryWhen { _, attempt ->
            // Retry with exponential backoff while active and under the retry limit
            if (!currentCoroutineContext().isActive || attempt >= maxOrderBookingRetries) {
                // Returning false rethrows the cause out of first().
                return@retryWhen false
            }
            // attempt is 0 before the first retry, 1 before the second, and so on.
            delay(BackoffUtil.calculateExponentialBackoffTime(attempt))
            return@retryWhen true
        }
            .first()
    }

}
