/*
 * Decodes the account form metadata JSON into a model of countries, phone codes, meal and seat
 * choices and passport field metadata. Fuel hands the response text to Deserializer, which logs
 * any decoding failure, reports it to analytics and rethrows it.
 */
package com.obdario.data.account.model

import androidx.annotation.Keep
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.logger.Log
import com.github.kittinunf.fuel.core.ResponseDeserializable
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Every field has a default, so missing keys decode to empty collections or null.
 */
@Keep
@Serializable
data class AccountFormMetadataResponse(
    val countries: Map<String, String> = emptyMap(),
    val countryCodes: List<CountryCode> = emptyList(),
    val mealPreference: List<MetaItem> = emptyList(),
    val seatPreference: List<MetaItem> = emptyList(),
    val passportInformation: PassportInformationMetadata? = null
) {
    object Deserializer : ResponseDeserializable<AccountFormMetadataResponse> {
        /**
         * Ignoring unknown keys means extra fields in the JSON do not fail decoding.
         */
        private val json = Json { ignoreUnknownKeys = true }

        override fun deserialize(content: String): AccountFormMetadataResponse {
            return try {
                json.decodeFromString(AccountFormMetadataResponse.serializer(), content)
            } catch (e: Throwable) {
                // Report the parse failure before passing it on
                Log.e("JSON decodeFromJsonString failed", e)
                FirebaseGA4Analytics.trackException(e)
                // Rethrowing returns no fallback object, so the caller gets the original error.
                throw e
            }
        }
    }

    /**
     * These fields have no defaults, so a missing key makes the whole decode throw.
     */
    @Keep
    @Serializable
    data class CountryCode(
        val countryCode: String,
        val name: String,
        val phonePrefix: String,
        val nationality: String
    )

    @Keep
    @Serializable
    data class MetaItem(
        val id: String,
        val title: String
    )

    @Keep
    @Serializable
    data class PassportInformationMetadata(
        val passportCountry: String? = null,
        val passportNumber: String? = null,
        val passportIssueDate: String? = null,
        val passportExpirationDate: String? = null
    )
}
