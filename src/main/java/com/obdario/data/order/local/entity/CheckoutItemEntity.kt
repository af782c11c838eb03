/*
 * Room table row holding one item id that belongs to a checkout row.
 */
package com.obdario.data.order.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * orderCheckoutId is indexed because the checkout relation selects items by it.
 */
@Entity
data class CheckoutItemEntity(
    @PrimaryKey(autoGenerate = true) val rowId: Long = 0,
    @ColumnInfo(index = true)
    val orderCheckoutId: Long,
    val index: Int,
    val id: String
)
