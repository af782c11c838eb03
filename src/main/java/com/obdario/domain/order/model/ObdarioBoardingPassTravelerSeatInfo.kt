/*
 * Carries seat data in a data class whose eight properties are all nullable and default to null.
 */
package com.obdario.domain.order.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Because each property has a default, kotlinx.serialization treats every key as optional, so
 * missing keys leave the property null.
 */
@Serializable
@Keep
data class ObdarioBoardingPassTravelerSeatInfo(
    val id: String? = null,
    val isExempted: Boolean? = null,
    val packServiceIds: List<String>? = null,
    val reasonForRestrictionCodes: List<String>? = null,
    val seatAvailabilityString: ObdarioBoardingPassSeatAvailabilityStatus? = null,
    val seatCharacteristicsCodes: List<String>? = null,
    val selectedPackServiceId: String? = null,
    val tid: String? = null,
)
