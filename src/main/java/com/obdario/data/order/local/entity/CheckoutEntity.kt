/*
 * Room table row for one checkout of an order, with optional id and timestamp.
 */
package com.obdario.data.order.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

/**
 * A rowId of 0 lets Room assign the key that CheckoutItemEntity.orderCheckoutId points back to.
 */
@Entity
data class CheckoutEntity(
    @PrimaryKey(autoGenerate = true) val rowId: Long = 0,
    val orderId: String,
    val index: Int,
    val id: String? = null,
    val timestamp: OffsetDateTime? = null
)
