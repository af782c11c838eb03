/*
 * Persists a map from order ids to registration values as one JSON string in private shared
 * preferences, under a single key that every method reads, writes or removes. Save, load and clear
 * report their failures to analytics and the log instead of throwing. A stored value that cannot
 * be decoded is treated as an empty map.
 */
package com.obdario.pushnotification

import android.content.Context

import com.obdario.ObdarioApplication
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.data.common.utils.serialization.kotlin.decodeFromJsonString
import com.obdario.data.common.utils.serialization.kotlin.defaultJsonFormat
import com.obdario.data.common.utils.serialization.kotlin.encodeToJsonString
import com.obdario.data.pushnotification.model.PNRRegistrationCacheValue
import com.obdario.domain.order.model.OrderId
import com.obdario.logger.Log

object PNRRegistrationCache {

    private const val CACHEKEY = "PNS_PNR_REGISTRATION_CACHE"

    fun saveCache(cache: Map<OrderId, PNRRegistrationCacheValue>) {
        try {
            val jsonStr = defaultJsonFormat.encodeToJsonString(cache)

            // apply updates the in-memory preferences at once and writes to disk later, so disk
            // write errors are not caught by this try.
            val sharedPref = ObdarioApplication.context.getSharedPreferences("com.obdario.prefs", Context.MODE_PRIVATE)
            with(sharedPref.edit()) {
                putString(CACHEKEY, jsonStr)
                apply()
            }
        } catch (e: Exception) {
            FirebaseGA4Analytics.trackException(e)
            Log.e("Failed to save cache", e)
        }
    }

    fun getOrCreateCache(): Map<OrderId, PNRRegistrationCacheValue> {
        val sharedPref = ObdarioApplication.context.getSharedPreferences("com.obdario.prefs", Context.MODE_PRIVATE)
        // A missing key yields "{}", which decodes to an empty map. The elvis operator only
        // satisfies the nullable return type of getString.
        val jsonStr = sharedPref.getString(CACHEKEY, "{}") ?: "{}"

        return try {
            defaultJsonFormat.decodeFromJsonString<Map<OrderId, PNRRegistrationCacheValue>>(jsonStr)
        } catch (e: Exception) {
            FirebaseGA4Analytics.trackException(e)
            Log.e("Failed to parse cache", e)
            // The unreadable value stays stored until the next save or clear replaces it.
            emptyMap()
        }
    }

    fun clearCache() {
        try {
            val sharedPref = ObdarioApplication.context.getSharedPreferences("com.obdario.prefs", Context.MODE_PRIVATE)

            with(sharedPref.edit()) {
                remove(CACHEKEY)
                apply()
            }
        } catch (e: Exception) {
            FirebaseGA4Analytics.trackException(e)
            Log.e("Failed to clear cache", e)
        }
    }
}
