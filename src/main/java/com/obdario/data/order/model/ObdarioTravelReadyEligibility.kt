/*
 * Serializable eligibility result holding an id, an allowed flag and an optional reason.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * When reason is absent from the input, it decodes as null.
 */
@Serializable
@Keep
data class ObdarioTravelReadyEligibility(
    val id: String,
    val isAllowedToUse: Boolean,
    val reason: String? = null,
)
