/*
 * Holds one boarding-pass seat's properties as a serializable value; every field defaults to null,
 * so any key missing from the input decodes to null.
 */
package com.obdario.domain.order.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ObdarioBoardingPassSeatProperties(
    val blockId: String? = null,
    val cabin: String? = null,
    val isInfantAloneOnSeat: Boolean? = null,
    val isInfantOnSeat: Boolean? = null,
    val reasonForRestrictionCodes: List<String>? = null,
    val seatAvailabilityStatus: ObdarioBoardingPassSeatAvailabilityStatus? = null,
    val seatCharacteristicsCodes: List<String>? = null,
    val seatNumber: String? = null,
    val seatType: String? = null,
    val travelers: List<ObdarioBoardingPassTravelerSeatInfo>? = null
)
