package com.obdario.data.pushnotifications.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.obdario.domain.order.model.FlightId
import kotlinx.parcelize.Parcelize

/**
 * Keep stops shrinking from renaming these fields, which nullable push payload parsing relies on.
 */
@Keep
@Parcelize
data class BusinessUpgradePushNotification(
    val flights: List<Flight>?,
    val memberNumber: String?,
    val recLoc: String?,
    val status: String?,
    val timestamp: String?,
    val upgradeId: String?,
) : Parcelable {
    // Id of the first flight, only when its segment info has carrier code, flight number and date
    val firstFlightId: FlightId?
        get() = flights?.firstOrNull()?.let {
            // No segment info yields null, so callers must handle a missing flight id.
            when (val flightData = it.segmentInfo) {
                null -> null
                else -> when {
                    // All three fields must be present before the segment's flight identifier is
                    // used.
                    flightData.carrierCode == null -> null
                    flightData.flightNumber == null -> null
                    flightData.date == null -> null
                    else -> flightData.flightIdentifier
                }
            }
        }
}
