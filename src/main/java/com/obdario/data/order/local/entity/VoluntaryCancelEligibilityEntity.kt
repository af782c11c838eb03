/*
 * Room table row for one voluntary-cancel eligibility entry, linked to its order by orderId.
 */
package com.obdario.data.order.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.obdario.data.order.model.shared.ObdarioCancelIneligibilityReason

/**
 * Leaving rowId at 0 lets Room assign the key on insert.
 */
@Entity
data class VoluntaryCancelEligibilityEntity(
    @PrimaryKey(autoGenerate = true)
    val rowId: Long = 0L,
    val orderId: String,
    val index: Int,
    val id: String,
    val isAllowedToUse: Boolean,
    val reason: ObdarioCancelIneligibilityReason? = null
)
