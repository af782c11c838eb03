/*
 * Converts a list of `MyBookingBound` to and from a JSON string using the shared
 * `defaultJsonFormat`. On failure, both directions log the error, report it to analytics and then
 * rethrow it, so callers still receive the original exception.
 */
package com.obdario.data.order.local.converters

import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.data.common.utils.serialization.kotlin.defaultJsonFormat
import com.obdario.data.order.remote.model.MyBookingBound
import com.obdario.logger.Log
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

internal class MyBookingConverts {

  fun myBookingBoundListToString(bounds: List<MyBookingBound>): String =
    try {
      // Catching `Throwable` means errors as well as exceptions are logged and reported before
      // being rethrown unchanged.
      defaultJsonFormat.encodeToString(bounds)
    } catch (e: Throwable) {
      Log.e("JSON encodeToJsonString failed", e)
      FirebaseGA4Analytics.trackException(e)
      throw e
    }

  fun stringToMyBookingBoundList(boundsListString: String): List<MyBookingBound> =
    try {
      // A malformed string, or JSON that doesn't match `List<MyBookingBound>`, throws here after
      // being logged and reported.
      defaultJsonFormat.decodeFromString<List<MyBookingBound>>(boundsListString)
    } catch (e: Throwable) {
      Log.e("JSON decodeFromJsonString failed", e)
      FirebaseGA4Analytics.trackException(e)
      throw e
    }
}
