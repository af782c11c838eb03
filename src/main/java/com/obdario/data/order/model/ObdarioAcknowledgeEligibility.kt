/*
 * Describes one eligibility result with an id, two boolean flags and an optional reason that
 * defaults to null.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import com.obdario.data.order.model.shared.ObdarioAcknoledgeIneligibilityReason
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization can encode this class, and Keep stops code shrinking from removing it.
 */
@Serializable
@Keep
data class ObdarioAcknowledgeEligibility(
    val id: String,
    val isAllowedToUse: Boolean,
    val reason: ObdarioAcknoledgeIneligibilityReason? = null,
    val status: Boolean,
) {

}
