package com.obdario.data.order.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Entity class for a travel ready eligibility item of an order.
 */
@Entity
data class TravelReadyEligibilityEntity(
    @PrimaryKey(autoGenerate = true)
    val rowId: Long = 0,
    val orderId: String,
    val index: Int,
    val id: String,
    val isAllowedToUse: Boolean,
    val reason: String? = null
)
