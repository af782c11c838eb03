/*
 * Room row for one service item of an order, keyed by a generated rowId that bound rows store as
 * serviceItemId.
 */
package com.obdario.data.order.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.data.order.model.shared.ObdarioAmount

/**
 * category and totalPrice may be null, but title and status may not.
 */
@Entity
data class ServiceItemEntity(
    @PrimaryKey(autoGenerate = true)
    val rowId: Long = 0,
    val orderId: String,
    val index: Int,
    val category: AncillaryCategory?,
    val quantity: Int,
    val title: String,
    val totalPrice: ObdarioAmount?,
    val status: String,
)
