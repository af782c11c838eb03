/*
 * Turns a Fuel response body into a typed object by parsing it with GJson into the class that the
 * subclass declares.
 */
package com.obdario.data.common.utils.serialization.fuel

import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.data.common.utils.serialization.gson.GJson
import com.obdario.logger.Log
import com.github.kittinunf.fuel.core.ResponseDeserializable

abstract class BaseJsonResponseDeserializable<out T : Any> : ResponseDeserializable<T> {

    // log and report parsing failures, then rethrow
    override fun deserialize(content: String): T? = try {
        GJson.fromJson(content, type) as T
    } catch (ex: Throwable) {
        Log.e("Failed to parse JSON:", ex)
        FirebaseGA4Analytics.trackException(ex)
        throw ex
    }

    /**
     * Must describe the same type as T, because the parsed value is cast to T without a runtime
     * type check.
     */
    abstract val type: Class<*>
}
