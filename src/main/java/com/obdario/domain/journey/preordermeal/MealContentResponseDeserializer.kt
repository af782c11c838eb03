/*
 * Decodes a response body as a JSON array of meal CMS items using the shared JSON format. Decoding
 * errors are not swallowed, so callers get either the full list or the exception.
 */
package com.obdario.domain.journey.preordermeal

import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.data.common.utils.serialization.kotlin.defaultJsonFormat
import com.obdario.data.preorder_meal.model.MobileMealCMSItem
import com.obdario.logger.Log
import com.github.kittinunf.fuel.core.ResponseDeserializable
import kotlinx.serialization.builtins.ListSerializer

object MealContentResponseDeserializer : ResponseDeserializable<List<MobileMealCMSItem>> {
    override fun deserialize(content: String): List<MobileMealCMSItem> =
        try {
            // An error anywhere in the array aborts the whole list, so no partial result is
            // returned.
            defaultJsonFormat.decodeFromString(
                ListSerializer(MobileMealCMSItem.serializer()),
                string = content
            )
        } catch (e: Throwable) {
            // Decoding failures are logged and reported before being rethrown
            Log.e("JSON decodeFromJsonString failed", e)
            FirebaseGA4Analytics.trackException(e)
            throw e
        }
}
