/*
 * Models the offers response as optional fields that default to null. It also decodes the response
 * from a JSON string through a nested deserializer that Fuel can call with the response body.
 */
package com.obdario.data.offers.model

import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.data.common.utils.serialization.kotlin.getDefaultJsonFormat
import com.obdario.logger.Log
import com.github.kittinunf.fuel.core.ResponseDeserializable
import kotlinx.serialization.Serializable

@Serializable()
data class MobileGetOffersResponse(
    val categories: List<MobileGetOffersCategory>? = null,
    val oneUpgradeOffer: OneUpgradeOffer? = null,
    val paxLevelQuotas: List<PaxLevelQuota>? = null,
    val ancillaryOffersDisplayItems: List<AncillaryOffersDisplayItem>? = null,
    val extraSections: List<ExtraSections>? = null
) {
    object Deserializer : ResponseDeserializable<MobileGetOffersResponse> {
        /**
         * This never returns null: the result is either a fully decoded response or a thrown
         * exception.
         */
        override fun deserialize(content: String): MobileGetOffersResponse {
            val json = getDefaultJsonFormat()
            return try {
                // Any field absent from the JSON keeps its null default.
                json.decodeFromString(MobileGetOffersResponse.serializer(), content)
            } catch (e: Throwable) {
                // Report the parse failure, then let the caller handle it
                Log.e("JSON decodeFromJsonString failed", e)
                FirebaseGA4Analytics.trackException(e)
                throw e
            }
        }
    }
}
