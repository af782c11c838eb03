/*
 * Fetches guest account data from the backend on the injected IO dispatcher and wraps the outcome
 * in a Kotlin Result. The request carries the current language and country as a locale query
 * parameter, plus the mobile backend headers for the GUEST operation at data version 1. Each call
 * sets requestStatus to STARTED and then to SUCCESSFUL or FAILED.
 */
package com.obdario.data.account.guest

import com.obdario.Configuration
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.backend.Operation
import com.obdario.data.common.remote.HeaderParams
import com.obdario.data.common.remote.HeadersProvider
import com.obdario.data.common.utils.serialization.fuel.awaitObjectResponseResultWithLogs
import com.obdario.data.language.repo.LanguageRepository
import com.obdario.logger.Log
import com.github.kittinunf.fuel.Fuel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.koin.core.annotation.Factory

@Factory
class GuestRemote(
    private val headersProvider: HeadersProvider = HeadersProvider.getInstance(),
    private val languageService: LanguageRepository = LanguageRepository,
    private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Koin creates a new instance per injection, so this only reflects calls made on this object.
     */
    private var requestStatus = RequestStatus.NOT_STARTED

    suspend fun fetchGuestData(): Result<GuestResponse?> = withContext(ioDispatcher) {
        requestStatus = RequestStatus.STARTED
        val locale = languageService.getLanguageCodeAndCountry()
        val request =
            Fuel.get(Configuration.ACCOUNT_GUEST_URL, listOf(LOCALE to locale))
                .header(
                    headersProvider.generateMobileBackendHeaders(
                        HeaderParams(Operation.GUEST, dataVersion = 1)
                    )
                )
        // Request and response are logged by the await helper
        val (_, response, result) = request.awaitObjectResponseResultWithLogs(GuestResponse.Deserializer())

        // Fuel's result holds a value in component1 or an error in component2. The error is
        // checked first, and it is both logged and reported to analytics before it is returned.
        return@withContext when {
            result.component2() != null -> {
                Log.e(TAG, result.component2()!!.exception)
                FirebaseGA4Analytics.trackException(result.component2()!!.exception)
                requestStatus = RequestStatus.FAILED
                Result.failure(result.component2()!!.exception)
            }

            result.component1() != null -> {
                // A decoded null still comes back as success, but it marks the status FAILED.
                val guest = result.component1() as GuestResponse?
                requestStatus = if (guest != null)
                    RequestStatus.SUCCESSFUL
                else
                    RequestStatus.FAILED
                Result.success(guest)
            }

            else -> {
                // This branch runs when Fuel gives neither a value nor an error. The failure
                // message is the HTTP status code as text, and nothing is sent to analytics.
                requestStatus = RequestStatus.FAILED
                val error = Exception(response.statusCode.toString())
                Log.e("$TAG::fetchGuestData", error)
                Result.failure(error)
            }
        }
    }

    enum class RequestStatus {
        NOT_STARTED, STARTED, SUCCESSFUL, FAILED,
    }

    companion object {
        private const val TAG = "GuestRemote"
        private const val LOCALE = "locale"
    }
}
