/*
 * Room table row for one payment transaction, tied to its order by order_id plus index; every
 * other field is optional.
 */
package com.obdario.data.order.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Default rowId of 0 lets Room assign the key on insert.
 */
@Entity
data class PaymentTransactionEntity(
    @PrimaryKey(autoGenerate = true)
    val rowId: Long = 0,
    @ColumnInfo(name = "order_id")
    val orderId: String,
    @ColumnInfo(name = "index")
    val index: Int,
    @ColumnInfo(name = "associated_ids")
    val associatedIds: List<String>? = null,
    @ColumnInfo(name = "id")
    val id: String? = null,
    @ColumnInfo(name = "mop_subtype")
    val mopSubType: String? = null,
    @ColumnInfo(name = "mop_type")
    val mopType: String? = null,
)
