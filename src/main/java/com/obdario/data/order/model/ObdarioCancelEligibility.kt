/*
 * Serializable record of whether one cancel option may be used, with an optional reason,
 * convertible into the local voluntary-cancel entity.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import com.obdario.data.order.local.entity.VoluntaryCancelEligibilityEntity
import com.obdario.data.order.model.shared.ObdarioCancelIneligibilityReason
import kotlinx.serialization.Serializable

@Keep @Serializable
data class ObdarioCancelEligibility(
    val id: String,
    val isAllowedToUse: Boolean,
    val reason: ObdarioCancelIneligibilityReason? = null,
) {
    /**
     * Copies every field unchanged, adding the owning order id and the caller-supplied position
     * index.
     */
    fun toVoluntaryCancelEntityModel(
        orderId: String,
        index: Int,
    ) = VoluntaryCancelEligibilityEntity(
        orderId = orderId,
        index = index,
        id = id,
        isAllowedToUse = isAllowedToUse,
        reason = reason,
    )
}
