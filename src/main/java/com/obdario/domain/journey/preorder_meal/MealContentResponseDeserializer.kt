/*
 * Fuel response deserializer that turns a response body string into a list of MobileMealCMSItem,
 * using the shared defaultJsonFormat configuration.
 */
package com.obdario.domain.journey.preorder_meal

import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.data.common.utils.serialization.kotlin.defaultJsonFormat
import com.obdario.data.preorder_meal.model.MobileMealCMSItem
import com.obdario.logger.Log
import com.github.kittinunf.fuel.core.ResponseDeserializable
import kotlinx.serialization.serializer

object MealContentResponseDeserializer : ResponseDeserializable<List<MobileMealCMSItem>> {
    override fun deserialize(content: String): List<MobileMealCMSItem> {
        val format = defaultJsonFormat
        return try {
            // The list serializer is looked up through the format's serializersModule, so any
            // contextual serializers registered there apply.
            format.decodeFromString(format.serializersModule.serializer<List<MobileMealCMSItem>>(), content)
        } catch (e: Throwable) {
            Log.e("JSON decodeFromJsonString failed", e)
            FirebaseGA4Analytics.trackException(e)
            // After logging and reporting to analytics, the error is rethrown, so callers still
            // see the failure rather than getting an empty list.
            throw e
        }
    }
}
