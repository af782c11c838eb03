/*
 * Carries an id, two boolean flags, optional date windows and an optional ineligibility reason,
 * serializable as one record.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import com.obdario.data.order.model.shared.ObdarioDisruptionRebookingIneligibilityReason
import kotlinx.serialization.Serializable

/**
 * eligibleDateRanges and reason decode as null when absent, while id, isAllowedToUse and status
 * must be present.
 */
@Serializable
@Keep
data class ObdarioDisruptionRebookingEligibility(
    val eligibleDateRanges: List<ObdarioDisruptionRebookingDateRange>? = null,
    val id: String,
    val isAllowedToUse: Boolean,
    val reason: ObdarioDisruptionRebookingIneligibilityReason? = null,
    val status: Boolean
)
