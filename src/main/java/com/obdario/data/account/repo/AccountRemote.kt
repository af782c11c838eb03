/*
 * Sends account requests to the mobile app service, each tagged with the locale from the language
 * repository. Account data and form metadata are fetched with a data-version header, read as raw
 * text and parsed by each response type's own deserializer, all inside safeApiCall so the caller
 * receives a Result. Saving travel preferences follows the same path but raises an exception for
 * any non-success status. The wallet call uses the second client and reads the redirect response
 * directly.
 */
package com.obdario.data.account.repo

import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.data.account.model.AccountFormMetadataResponse
import com.obdario.data.account.model.AccountResponse
import com.obdario.data.account.model.TravelPreferencesPayload
import com.obdario.data.common.utils.serialization.kotlin.encodeToJsonString
import com.obdario.data.common.utils.serialization.kotlin.getDefaultJsonFormat
import com.obdario.data.language.repo.LanguageRepository
import com.obdario.data.network.resources.MobileAppResource
import com.obdario.data.safeApiCall
import com.obdario.domain.common.Result
import com.obdario.logger.Log
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import io.ktor.client.plugins.resources.post
import io.ktor.client.plugins.resources.put
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import java.nio.charset.Charset
import org.koin.core.annotation.Factory

@Factory
class AccountRemote(
    private val httpClient: HttpClient,
    private val httpClientNoRedirect: HttpClient,
    private val languageRepository: LanguageRepository = LanguageRepository
) {

    /**
     * Returns the Location URL for a 301 response and null for any other status. It throws if a
     * 301 has no Location header. It does not use safeApiCall, so any request error reaches the
     * caller.
     */
    suspend fun addFPlusCardToGoogleWallet(): String? {
        val locale = languageRepository.getLanguageCodeAndCountry()
        val payload = mapOf("locale" to locale)
        val requestBody = getDefaultJsonFormat().encodeToJsonString(payload)

        val response: HttpResponse = httpClientNoRedirect.post(
            MobileAppResource.Service.AccountParent.GoogleWallet()
        ) {
            setBody(requestBody)
        }

        // The wallet link is delivered as the target of a permanent redirect
        return if (response.status == HttpStatusCode.MovedPermanently) {
            // The missing header is logged before the exception is rethrown.
            response.headers["Location"] ?: run {
                val e = Exception("Location header is missing")
                Log.e(TAG, e)
                throw e
            }
        } else null
    }

    suspend fun getAccountData(): Result<AccountResponse> = safeApiCall {
        val locale = languageRepository.getLanguageCodeAndCountry()
        val request = httpClient.get(MobileAppResource.Service.Account(locale = locale)) {
            headers {
                append("x-data-version", DATA_VERSION)
            }
        }
        // The body is read as a String so that AccountResponse's deserializer, rather than client
        // content negotiation, does the parsing.
        val jsonString = request.body<String>()
        AccountResponse.Deserializer.deserialize(jsonString)
    }

    suspend fun fetchAccountFormMetadata(): Result<AccountFormMetadataResponse> = safeApiCall {
        val locale = languageRepository.getLanguageCodeAndCountry()
        val request = httpClient.get(
            MobileAppResource.Service.AccountParent.FormMetadata(locale = locale)
        ) {
            headers {
                append("x-data-version", DATA_VERSION)
            }
        }
        val jsonString = request.body<String>()
        AccountFormMetadataResponse.Deserializer.deserialize(jsonString)
    }

    /**
     * The Result holds the raw response, and only success statuses get past the check below.
     */
    suspend fun saveTravelPreferences(payload: TravelPreferencesPayload): Result<HttpResponse> = safeApiCall {
        val locale = languageRepository.getLanguageCodeAndCountry()
        httpClient.put(MobileAppResource.Service.Account(locale = locale)) {
            headers {
                append("x-data-version", DATA_VERSION)
            }
            // The payload is encoded to JSON and then turned into bytes using the platform's
            // default charset.
            setBody(getDefaultJsonFormat().encodeToJsonString(payload).toByteArray(Charset.defaultCharset()))
        }.also { if (!it.status.isSuccess()) {
            val message = "Failed to save travel preferences: ${it.status}"
            val exception = Exception(message)
            Log.e(TAG, exception)
            // The failure is logged and sent to analytics before it is thrown inside the
            // safeApiCall block.
            FirebaseGA4Analytics.trackException(exception)
            throw exception
        } }
    }

    companion object {
        /**
         * Sent as the x-data-version header by the account, form metadata and travel preference
         * requests.
         */
        private const val DATA_VERSION = "5"
        private const val TAG = "AccountRemote"
    }
}
