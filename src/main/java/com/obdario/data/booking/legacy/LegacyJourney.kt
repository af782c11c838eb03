/*
 * Legacy journey holding an optional list of flights, with a helper that picks the ongoing or
 * upcoming flight from the flights' estimated times.
 */
package com.obdario.data.booking.legacy

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit

@Deprecated("") @Keep
data class LegacyJourney(
    @SerializedName("flights") val flights: List<LegacyFlight>? = null,
) {
    // First flight whose estimated midpoint between departure and arrival is still in the future
    fun getNextFlight(): LegacyFlight? {
        val now = OffsetDateTime.now()
        // A null flights list, or no flight that qualifies, gives null.
        return flights?.firstOrNull {
            val arrivalTime = it.arrival.estimatedDateTime
            val departureTime = it.departure.estimatedDateTime
            if (arrivalTime != null && departureTime != null) {
                val diff = arrivalTime.toInstant().toEpochMilli() - departureTime.toInstant().toEpochMilli()
                // Example: departure 10:00 and arrival 12:00 give a diff of 7,200,000 ms and a
                // midpoint of 11:00, so the flight is picked until 11:00.
                departureTime.plus(diff / 2, ChronoUnit.MILLIS).isAfter(now)
            } else {
                // Flights missing either estimated time are skipped.
                false
            }
        }
    }
}
