/*
 * Room table row holding one service code and comment, linked to a boarding pass by
 * boardingPassId.
 */
package com.obdario.data.order.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A rowId of 0 lets Room generate the key on insert.
 */
@Entity
data class BoardingPassSegmentServiceEntity(
    @PrimaryKey(autoGenerate = true) val rowId: Long = 0,
    val boardingPassId: Long = 0,
    val index: Int,
    val code: String? = null,
    val comment: String? = null
)
