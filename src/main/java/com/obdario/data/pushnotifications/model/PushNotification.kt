/*
 * Holds a flight push notification's fields as nullable strings, serializable and parcelable, and
 * derives typed values from them on demand. The received timestamp drives the delivery-delay
 * check, while airline, number and scheduled date combine into a flight identifier.
 */
package com.obdario.data.pushnotifications.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.domain.order.model.AirlineCodeAndNumber
import com.obdario.domain.order.model.FlightId
import com.obdario.ktx.ui.kotlin.safeLet
import com.obdario.logger.Log
import java.time.OffsetDateTime
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Keep
@Parcelize
data class PushNotification(
    val departureAirport: String? = null,
    val eventReceivedDateTime: String? = null,
    val flightNumber: String? = null,
    val gateNumber: String? = null,
    val marketingAirline: String? = null,
    val businessUpgrade: String? = null,
    val notificationType: String? = null,
    val scheduledLocalDate: String? = null,
    val scheduledLocalTime: String? = null,
    val visibility: String? = null,
) : Parcelable {

    // Falls back to the current time when the value is missing or cannot be parsed.
    val eventReceivedDateTimeParsed
        get(): OffsetDateTime =
            eventReceivedDateTime?.let {
                // Parsing expects an ISO-8601 date-time with an offset; a failure is reported to
                // analytics and the log, and the null result falls through to now().
                runCatching {
                    OffsetDateTime.parse(it)
                }.getOrElse { throwable ->
                    FirebaseGA4Analytics.trackException(throwable)
                    Log.e("Failed to parse eventReceivedDateTime", throwable)
                    null
                }
            } ?: OffsetDateTime.now()

    fun isDeliveryTooSlow(
        maxTimeDiffMinutes: Int,
        now: OffsetDateTime,
    ): Boolean {
        // Example: now 12:00 and max 15 give 11:45, so an event at 11:40 counts as too slow.
        val minTime = now.minusMinutes(maxTimeDiffMinutes.toLong())
        return this.eventReceivedDateTimeParsed.isBefore(minTime)
    }

    val flightId: FlightId?
        get() =
            if (scheduledLocalDate != null) {
                // Null unless both the scheduled date and the flight number are present.
                getFlightNumber()?.let { FlightId(it, scheduledLocalDate) }
            } else {
                null
            }

    /**
     * Feeds marketingAirline and flightNumber to AirlineCodeAndNumber.from through safeLet.
     */
    fun getFlightNumber(): AirlineCodeAndNumber? = safeLet(marketingAirline, flightNumber) { marketingAirline, flightNumber ->
        AirlineCodeAndNumber.from(marketingAirline, flightNumber)
    }
}
