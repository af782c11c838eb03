/*
 * Room table row recording, for one entry of the order keyed by the string orderId, whether it may
 * be changed, with an optional ineligibility reason.
 */
package com.obdario.data.order.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.obdario.data.order.model.shared.ObdarioChangeIneligibilityReason

/**
 * orderId, index, id and both flags have no defaults and must be supplied; only reason is
 * optional.
 */
@Entity
data class ChangeEligibilityEntity(
    @PrimaryKey(autoGenerate = true) val rowId: Long = 0,
    val orderId: String,
    val index: Int,
    val id: String,
    val isAllowedToUse: Boolean,
    val reason: ObdarioChangeIneligibilityReason? = null,
    val status: Boolean
)
