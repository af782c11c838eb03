/*
 * Fetches and stores consent data through a consent backend, using the Ktor client for
 * user-specific texts and the group POST, and Fuel requests built from the configured consent base
 * URL for cookie and device-specific calls. buildConsentPayload produces the JSON body shared by
 * postConsentGroup and postConsentGroupForCookie. A success status from either returns a copy of
 * the group marked synchronized, with reConsentRequired cleared. Text fetches run once for the
 * English locale and once for the Finnish locale, and ConsentsTranslationsHandler validates and
 * merges the results. Every Fuel-based method switches to ioDispatcher, and most of them turn
 * failures into null or an empty list after reporting to analytics.
 */
package com.obdario.data.consents

import androidx.annotation.VisibleForTesting
import com.obdario.Configuration
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.backend.Operation
import com.obdario.data.safeApiCall
import com.obdario.data.common.remote.HeaderParams
import com.obdario.data.common.remote.HeadersProvider
import com.obdario.data.common.utils.serialization.fuel.awaitByteArrayResponseResultWithLogs
import com.obdario.data.common.utils.serialization.fuel.awaitObjectResponseResultWithLogs
import com.obdario.data.common.utils.serialization.fuel.awaitObjectResponseResultWithLogsForListOf
import com.obdario.data.common.utils.serialization.fuel.getDataOrThrow
import com.obdario.data.common.utils.serialization.kotlin.encodeToJsonString
import com.obdario.data.consents.model.ConsentGroup
import com.obdario.data.consents.model.ConsentTextId
import com.obdario.data.consents.model.ConsigneeConsents
import com.obdario.data.consents.model.CookieIdResponse
import com.obdario.data.consents.util.ConsentsTranslationsHandler
import com.obdario.data.language.repo.LanguageRepository
import com.obdario.data.network.resources.MobileAppResource
import com.obdario.logger.Log
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.httpPut
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.annotation.Factory

@Factory
class ConsentsRemote(
    private val configuration: Configuration = Configuration,
    internal val headersProvider: HeadersProvider = HeadersProvider.getInstance(),
    internal val ioDispatcher: CoroutineDispatcher,
    internal val firebaseAnalytics: FirebaseGA4Analytics = FirebaseGA4Analytics,
    internal val consentsTranslationHandler: ConsentsTranslationsHandler = ConsentsTranslationsHandler(),
    private val httpClient: HttpClient,
    private val languageRepository: LanguageRepository = LanguageRepository,
) {
    /**
     * Sent as the "source" field of every payload built by buildConsentPayload.
     */
    private val source = "examplemobileapp"

    @VisibleForTesting
    fun buildConsentPayload(consentGroup: ConsentGroup): JSONObject? {
        return try {
            val consentItemsArray = JSONArray()

            consentGroup.consents?.forEach { consentItem ->
                if (consentItem.consentTextId != ConsentTextId.COOKIE_AUTO_ENABLED_FUNCTIONAL.id) {
                    // Each item is serialized to a JSON string and parsed back so that the
                    // itemTextTranslatable key can be removed before the item joins the array.
                    val json = JSONObject(consentItem.encodeToJsonString())
                    json.remove("itemTextTranslatable")
                    consentItemsArray.put(json)
                }
            }

            JSONObject().apply {
                put("source", source)
                // The locale comes from LanguageRepository at build time, independent of any
                // locale used to fetch the texts.
                put("locale", languageRepository.getLanguageCodeAndCountry())
                put("consents", consentItemsArray)
                put("consentGroup", consentGroup.consentGroupId)
            }
        } catch (e: JSONException) {
            null
        }
    }

    /**
     * Only a 200 status is parsed. Any other status is logged and returns an empty list. A 200
     * whose groups fail areTranslationsValid throws IllegalStateException to the caller, and
     * exceptions from the Ktor call itself are not caught here.
     */
    suspend fun getUserSpecificConsents(languageCodeAndCountry: String, consentGroupId: String) : List<ConsentGroup> {
        val response = httpClient.get(
            MobileAppResource.Service.ConsentsGet(locale = languageCodeAndCountry, consentGroup = consentGroupId)
        )

        return if (response.status == HttpStatusCode.OK) {
            // Validate translations
            val consentGroups = response.body<List<ConsentGroup>>()
            if (consentsTranslationHandler.areTranslationsValid(consentGroups)) {
                consentGroups
            } else {
                throw IllegalStateException("Failed to fetch user specific consent texts")
            }
        } else {
            Log.e("Failed to fetch user specific consent texts: ${response.status}")
            emptyList()
        }
    }

    /**
     * Returns null when no payload can be built. Otherwise the POST runs inside safeApiCall, and
     * valueOrNull gives the updated group, or null on a non-204 status or on whatever safeApiCall
     * treats as failure.
     */
    suspend fun postConsentGroup(consentGroup: ConsentGroup): ConsentGroup? {
        return buildConsentPayload(consentGroup)?.let { jsonPayload ->
            val payloadString = jsonPayload.toString()
            // Execute the POST request
            val response = safeApiCall {
                httpClient.post(MobileAppResource.Service.ConsentsPost()) {
                    setBody(payloadString)
                }.let {
                    if (it.status == HttpStatusCode.NoContent) {
                        // On 204 No Content the caller gets a copy: items with reConsentRequired
                        // true become false, other items are kept unchanged, and synchronized is
                        // set to true. The passed-in group itself is left unmodified.
                        consentGroup.copy(
                            // Set reConsentRequired to false for all consent items after successful post
                            consents = consentGroup.consents?.map { consentItem ->
                                if (consentItem.reConsentRequired) {
                                    consentItem.copy(reConsentRequired = false)
                                } else {
                                    consentItem
                                }
                            },
                            synchronized = true
                        )
                    } else {
                        null
                    }
                }
            }

            response.valueOrNull()
        }
    }

    /**
     * Sends the same payload as postConsentGroup, but as a PUT to the cookie path for cookieId,
     * with CONSENTS backend headers and a 60-second timeout. Exceptions from the request are not
     * caught here.
     */
    suspend fun postConsentGroupForCookie(cookieId: String, consentGroup: ConsentGroup): ConsentGroup? = withContext(ioDispatcher) {
        return@withContext buildConsentPayload(consentGroup)?.let { jsonPayload ->
            val payloadString = jsonPayload.toString()

            // Execute the PUT request
            val (_, response, _) = "${Configuration.CONSENT_API_BASEURL}/cookies/$cookieId".httpPut()
                .header(headersProvider.generateMobileBackendHeaders(
                    HeaderParams(
                        operation = Operation.CONSENTS,
                    )
                ))
                .body(payloadString)
                .timeout(60000) // 60 seconds
                .awaitByteArrayResponseResultWithLogs(ioDispatcher)

            // Only status 204 counts as success, so a 200 or a 400 both return null.
            if (response.statusCode == 204) {
                // Set reConsentRequired to false for all consent items after a successful PUT
                consentGroup.copy(
                    consents = consentGroup.consents?.map { consentItem ->
                        if (consentItem.reConsentRequired) {
                            consentItem.copy(reConsentRequired = false)
                        } else {
                            consentItem
                        }
                    },
                    synchronized = true
                )
            } else {
                null
            }
        }
    }

    /**
     * Asks the cookies endpoint for a CookieIdResponse and returns its cookieId. Any exception,
     * including an error result surfaced by result.get(), is reported to analytics, logged, and
     * turned into null.
     */
    suspend fun getOrCreateCookieId(cookieId: String?): String? =
        withContext(ioDispatcher) {
            val headers = headersProvider.generateMobileBackendHeaders(
                HeaderParams(
                    operation = Operation.CONSENTS,
                )
            ).toMutableMap()

            if (!cookieId.isNullOrEmpty()) {
                // For example, cookieId "abc" gives the header value OBDARIO_COOKIE_ID=abc. A null
                // or "" id adds no Cookie header.
                headers["Cookie"] = "${"OBDARIO_COOKIE_ID"}=${cookieId}"
            }

            val parameters = listOf("domain" to "airline.example")

            return@withContext try {
                // The connect timeout is 10 seconds and the read timeout is 60 seconds.
                val (_, _, result) = Fuel.get(
                    "${configuration.CONSENT_API_BASEURL}/cookies",
                    parameters
                )
                    .timeout(10000)
                    .timeoutRead(60000)
                    .header(headers)
                    .awaitObjectResponseResultWithLogs<CookieIdResponse>(ioDispatcher)

                result.get().cookieId
            } catch (e: Exception) {
                firebaseAnalytics.trackException(e)
                Log.e("Failed to get or create cookie id", e)
                null
            }
        }

    suspend fun getCookieConsents(cookieId: String?): ConsigneeConsents? = withContext(ioDispatcher) {
        // A null id returns null without any request. An empty string still makes a request to the
        // bare cookies path.
        cookieId ?: return@withContext null
        val headers = headersProvider.generateMobileBackendHeaders(
            HeaderParams(
                operation = Operation.CONSENTS
            )
        )

        return@withContext try {
            val result = Fuel.get("${Configuration.CONSENT_API_BASEURL}/cookies/$cookieId")
                .header(headers)
                .timeout(10000)
                .timeoutRead(60000)
                .awaitObjectResponseResultWithLogs<ConsigneeConsents>(ioDispatcher)
            // getDataOrThrow throws on a failed result, and the catch below reports it to
            // analytics, logs it and returns null.
            val consigneeConsents = result.getDataOrThrow()
            Log.d("COOKIE CONSENTS $consigneeConsents")
            consigneeConsents
        } catch (e: Exception) {
            firebaseAnalytics.trackException(e)
            Log.e("COOKIE CONSENTS", e)
            null
        }
    }

    // Function to merge translations into consent groups from two languages
    suspend fun getTranslatedConsentGroupsForDeviceSpecificConsents(
        consentGroupId: String
    ): List<ConsentGroup> = withContext(ioDispatcher) {

        // Both locale fetches start concurrently within this scope, and mergeTranslations runs
        // only after both have finished. Each fetch catches its own exceptions and returns an
        // empty list, so a failure in one locale does not cancel the other.
        val enConsentTextsDeferred: Deferred<List<ConsentGroup>> = async {
            getConsentTextsForDeviceSpecificConsents(consentGroupId, consentsTranslationHandler.englishLanguageCodeAndCountry)
        }

        val fiConsentTextsDeferred: Deferred<List<ConsentGroup>> = async {
            getConsentTextsForDeviceSpecificConsents(consentGroupId, consentsTranslationHandler.finnishLanguageCodeAndCountry)
        }

        // mergeTranslations receives the English groups first and the Finnish groups second.
        consentsTranslationHandler.mergeTranslations(enConsentTextsDeferred.await(), fiConsentTextsDeferred.await(), consentGroupId)
    }

    @VisibleForTesting
    suspend fun getConsentTextsForDeviceSpecificConsents(
        consentGroupId: String,
        languageCodeAndCountry: String
    ): List<ConsentGroup> = withContext(ioDispatcher) {
        // The locale and the group id are sent as query parameters on the texts endpoint.
        val parameters = listOf("locale" to languageCodeAndCountry, "consentGroup" to consentGroupId)
        try {
            val (_, _, result) = "${Configuration.CONSENT_API_BASEURL}/texts".httpGet(parameters)
                .header(headersProvider.generateMobileBackendHeaders(
                    HeaderParams(
                        operation = Operation.CONSENTS,
                    )
                ))
                .timeout(60000) // 60 seconds
                .awaitObjectResponseResultWithLogsForListOf<ConsentGroup>(ioDispatcher)

            val (consentGroups, error) = result

            // A failed Fuel result is rethrown so the catch below reports it to analytics. When
            // the error carries no exception, an IllegalStateException is thrown instead.
            if (error != null) {
                throw error.exception ?: IllegalStateException("Failed to fetch consent texts")
            }

            // A null list, or one rejected by areTranslationsValid, becomes an empty list.
            // Rejected texts are not reported to analytics, unlike request failures.
            consentGroups?.takeIf { consentsTranslationHandler.areTranslationsValid(it) } ?: emptyList()
        } catch (e: Exception) {
            firebaseAnalytics.trackException(e)
            emptyList()
        }
    }

    // Fetch user specific consent texts in English and Finnish and merge the translations
    suspend fun getTranslatedConsentGroupsForUserSpecificConsents(consentGroupId: String): List<ConsentGroup> {
        // Unlike the device-specific variant, the two fetches run one after another. An exception
        // from either one, including invalid translations, propagates to the caller before
        // mergeTranslations is reached.
        val enConsentGroups = getUserSpecificConsents(consentsTranslationHandler.englishLanguageCodeAndCountry, consentGroupId)
        val fiConsentGroups = getUserSpecificConsents(consentsTranslationHandler.finnishLanguageCodeAndCountry, consentGroupId)
        return consentsTranslationHandler.mergeTranslations(enConsentGroups, fiConsentGroups, consentGroupId)
    }
}
