/*
 * Maps a failed HTTP response's status and body to one of five error codes, reading the JSON
 * errorCode field only for status 400.
 */
package com.obdario.data.order.remote.model

import com.obdario.analytics.trackers.FirebaseGA4Analytics
import java.net.HttpURLConnection
import org.json.JSONObject

enum class AddFrequentFlyerErrorCode {
    GROUP_BOOKING,
    ORDER_NOT_FOUND,
    NAMES_DONT_MATCH,
    SERVER_ERROR,
    NETWORK_ERROR;

    companion object {
        fun from(status: Int, errorBody: String): AddFrequentFlyerErrorCode = when {
            // A 400 whose errorCode is missing, unknown or unparsable falls back to SERVER_ERROR.
            status == HttpURLConnection.HTTP_BAD_REQUEST -> when (parseErrorCode(errorBody)) {
                "GROUP_BOOKING" -> GROUP_BOOKING
                "ORDER_NOT_FOUND" -> ORDER_NOT_FOUND
                "NAMES_DONT_MATCH" -> NAMES_DONT_MATCH
                else -> SERVER_ERROR
            }
            // Any status from 500 up is SERVER_ERROR, and any other status, such as 404, ends as
            // NETWORK_ERROR.
            status >= 500 -> SERVER_ERROR
            else -> NETWORK_ERROR
        }

        private fun parseErrorCode(errorBody: String): String {
            return try {
                JSONObject(errorBody)
                    .let { if (it.has("errorCode")) it.getString("errorCode") else "" }
            } catch (ex: Throwable) {
                FirebaseGA4Analytics.trackException(ex)
                ""
            }
        }
    }

}
