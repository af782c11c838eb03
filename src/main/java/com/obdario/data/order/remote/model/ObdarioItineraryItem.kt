/*
 * Serializable sealed base for itinerary items, where only flight items can report expiry.
 */
package com.obdario.data.order.remote.model

import androidx.annotation.Keep
import java.time.OffsetDateTime
import kotlinx.serialization.Serializable

@Serializable
@Keep
sealed class ObdarioItineraryItem {

    fun isExpired(daysToExpire: Long): Boolean {
        if (this is ObdarioItineraryItemFlight) {
            // With daysToExpire 2, a departure more than 48 hours before now counts as expired.
            return departure.dateTime.isBefore(OffsetDateTime.now().minusDays(daysToExpire))
        }
        return false
    }
}
