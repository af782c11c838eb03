/*
 * Gson model of a passenger from the older booking storage, with typed views derived from its raw
 * number and names.
 */
package com.obdario.model.booking.legacy

import androidx.annotation.Keep
import com.obdario.data.order.model.PassengerId
import com.obdario.model.FfNumber
import com.obdario.model.LastNameFirstNamePair
import com.google.gson.annotations.SerializedName

/**
 * A passenger of a booking stored by the older booking API (LegacyBookingEntity,
 * UnmigratedBooking), under the names of the current Passenger's JSON.
 */
@Deprecated("")
@Keep
data class LegacyPassenger(
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("frequentFlyerNumber") val frequentFlyerNumber: String? = null,
    @SerializedName("passengerId") val passengerId: PassengerId? = null,
) {
    /**
     * Wraps the raw number in FfNumber; null when the field is absent.
     */
    val ffNumber: FfNumber? get() = frequentFlyerNumber?.let(::FfNumber)

    /**
     * Needs both names, and is null if either one is missing. LastNameFirstNamePair takes the last
     * name first.
     */
    val firstNameLastNamePair: LastNameFirstNamePair?
        get() = if (lastName != null && firstName != null) LastNameFirstNamePair(lastName, firstName) else null
}
