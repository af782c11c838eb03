/*
 * Stores one bound of a service item as a Room row, with serviceItemId holding the parent
 * ServiceItemEntity rowId.
 */
package com.obdario.data.order.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.obdario.data.order.model.shared.ObdarioAmount

/**
 * The default rowId of 0 lets Room generate the key on insert.
 */
@Entity
data class ServiceBoundItemEntity(
    @PrimaryKey(autoGenerate = true)
    val rowId: Long = 0,
    val serviceItemId: Long,
    val index: Int,
    val id: String,
    val originalTotalPrice: ObdarioAmount? = null,
    val quantity: Int? = null,
    val totalPrice: ObdarioAmount,
)
