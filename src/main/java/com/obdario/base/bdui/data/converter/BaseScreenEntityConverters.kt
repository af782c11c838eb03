/*
 * Converts a list of ScreenEntity to and from a JSON string with the Json instance held by the
 * injected JsonFormatter, so polymorphic items and sections resolve through that formatter's
 * serializers module.
 */
package com.obdario.base.bdui.data.converter

import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.base.bdui.data.model.ScreenEntity
import com.obdario.logger.Log
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

open class BaseScreenEntityConverters(private val jsonFormatter: JsonFormatter) {

    // Failures are logged and reported before being rethrown
    fun screenEntityListToString(screens: List<ScreenEntity>): String {
        val json: Json = jsonFormatter.json
        return try {
            // The formatter's settings make this output pretty-printed, with default values
            // written out and null properties left out.
            json.encodeToString(ListSerializer(ScreenEntity.serializer()), screens)
        } catch (e: Throwable) {
            Log.e("JSON encodeToJsonString failed", e)
            FirebaseGA4Analytics.trackException(e)
            // Rethrowing the same Throwable, which also covers Errors, leaves the failure to the
            // caller.
            throw e
        }
    }

    fun stringToScreenEntityList(screensString: String): List<ScreenEntity> {
        val json: Json = jsonFormatter.json
        return try {
            // Unknown JSON keys are skipped, and unrecognised item or section types come back as
            // UnknownItem or UnknownSection rather than failing the whole list.
            json.decodeFromString(ListSerializer(ScreenEntity.serializer()), screensString)
        } catch (e: Throwable) {
            Log.e("JSON decodeFromJsonString failed", e)
            FirebaseGA4Analytics.trackException(e)
            throw e
        }
    }

}
