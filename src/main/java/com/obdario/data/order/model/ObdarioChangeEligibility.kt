/*
 * Carries one serializable change-eligibility record keyed by id; reason defaults to null, so
 * input without it still decodes.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import com.obdario.data.order.model.shared.ObdarioChangeIneligibilityReason
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ObdarioChangeEligibility(
    val id: String,
    val isAllowedToUse: Boolean,
    val reason: ObdarioChangeIneligibilityReason? = null,
    val status: Boolean,
)
