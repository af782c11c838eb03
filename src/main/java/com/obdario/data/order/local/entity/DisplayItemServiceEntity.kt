package com.obdario.data.order.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * rowId defaults to 0 so Room assigns a fresh key on insert.
 */
@Entity
data class DisplayItemServiceEntity(
    @PrimaryKey(autoGenerate = true) val rowId: Long = 0,
    val displayItemId: Long = 0,
    val index: Int,
    val parentField: DisplayItemFieldName,
    val type: String,
    val title: String,
    val values: List<String>
)
