/*
 * Room row tied to an order by orderId and a position index, holding an allowed flag, an optional
 * ineligibility reason and a status flag.
 */
package com.obdario.data.order.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.obdario.data.order.model.shared.ObdarioAcknoledgeIneligibilityReason

/**
 * A rowId of 0 lets Room assign the key on insert.
 */
@Entity
data class AcknowledgeEligibilityEntity(
    @PrimaryKey(autoGenerate = true)
    val rowId: Long = 0,
    val orderId: String,
    val index: Int,
    val id: String,
    val isAllowedToUse: Boolean,
    val reason: ObdarioAcknoledgeIneligibilityReason? = null,
    val status: Boolean,
)
