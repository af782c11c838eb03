/*
 * Serializable flag for whether travel requirements apply, with an optional completion status that
 * defaults to null.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import com.obdario.data.order.model.shared.CompletionStatus
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ObdarioTravelRequirementsEligibility(
    val required: Boolean,
    val status: CompletionStatus? = null
)
