/*
 * Scheduled and estimated times at one end of a legacy flight, each nullable and defaulting to
 * null when absent.
 */
package com.obdario.data.booking.legacy

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime

@Deprecated("") @Keep
data class LegacyFlightLocation(
    @SerializedName("scheduledDateTime") val scheduledDateTime: OffsetDateTime? = null,
    @SerializedName("estimatedDateTime") val estimatedDateTime: OffsetDateTime? = null
)
