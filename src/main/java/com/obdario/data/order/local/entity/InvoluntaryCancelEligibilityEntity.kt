/*
 * Room table of per-item usability flags for an order, each row tied to an orderId and an index,
 * with an optional reason.
 */
package com.obdario.data.order.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.obdario.data.order.model.shared.ObdarioCancelIneligibilityReason

@Entity
data class InvoluntaryCancelEligibilityEntity(
    @PrimaryKey(autoGenerate = true) val rowId: Long = 0,
    val orderId: String,
    val index: Int,
    val id: String,
    val isAllowedToUse: Boolean,
    val reason: ObdarioCancelIneligibilityReason? = null,
)
