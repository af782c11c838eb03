/*
 * Gson-mapped pair of arrival and departure locations for one legacy flight, kept from being
 * stripped by code shrinking.
 */
package com.obdario.data.booking.legacy

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Deprecated("") @Keep
data class LegacyFlight(
    @SerializedName("arrival") val arrival: LegacyFlightLocation,
    @SerializedName("departure") val departure: LegacyFlightLocation,
)
