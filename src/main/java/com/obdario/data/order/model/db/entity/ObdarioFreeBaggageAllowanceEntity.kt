/*
 * Room table row storing an allowance quantity for an order; a fragmentId of 0 lets Room generate
 * the key.
 */
package com.obdario.data.order.model.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ObdarioFreeBaggageAllowanceEntity(
    @PrimaryKey(autoGenerate = true)
    val fragmentId: Long = 0L,
    val orderId: String,
    val id: String,
    val quantity: Int
)
