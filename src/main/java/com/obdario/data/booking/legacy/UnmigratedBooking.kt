/*
 * Holds a booking mapped by Gson annotations, keyed by recLoc, with optional passengers and
 * journeys. It can pick out one passenger by the FfNumber or LastNameFirstNamePair stored in a
 * PassengerIdInternal.
 */
package com.obdario.data.booking.legacy

import androidx.annotation.Keep
import com.obdario.domain.order.model.PassengerIdInternal
import com.obdario.model.FfNumber
import com.obdario.model.FfNumberOrNames
import com.obdario.model.LastNameFirstNamePair
import com.obdario.model.booking.legacy.LegacyPassenger
import com.google.gson.annotations.SerializedName

@Deprecated("These are booking objects meant for the new booking API. It is in transition to the new API")
@Keep
data class UnmigratedBooking (
    @SerializedName("recLoc") val recLoc: String,
    val passengers: List<LegacyPassenger>? = null,
    @SerializedName("journeys") var journeys: List<LegacyJourney>? = null,
    val migrationErrorCount: Int = 0
) {

    /**
     * Computed once, on first access, from the first passenger. It is an empty string when
     * passengers is null or empty.
     */
    val lastname by lazy {
        passengers?.firstOrNull()?.lastName ?: ""
    }

    fun findUniquePassengerBy(storedBookingLocalId: PassengerIdInternal?): LegacyPassenger? {
        // Null id, null passengers, unmatched subtypes, or zero or several matches give null. For
        // example, two passengers with the same name pair give null.
        return when (storedBookingLocalId?.ffNumberOrNames) {
            is FfNumber -> passengers?.filter { it.ffNumber == storedBookingLocalId.ffNumberOrNames }
            is LastNameFirstNamePair -> passengers?.filter { it.firstNameLastNamePair == storedBookingLocalId.ffNumberOrNames }
            else -> null
        }?.singleOrNull()
    }
}
