/*
 * Room row for one boarding pass document, with its position index, an optional link and type, and
 * a success flag.
 */
package com.obdario.data.order.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.obdario.domain.order.model.ObdarioBoardingPassDocumentType

/**
 * boardingPassId holds the parent's numeric rowId and is indexed for the relation lookup.
 */
@Entity
data class BoardingPassDocumentEntity(
    @PrimaryKey(autoGenerate = true)
    val rowId: Long = 0,
    @ColumnInfo(index = true)
    val boardingPassId: Long = 0,
    val index: Int,
    val link: String? = null,
    val success: Boolean,
    val type: ObdarioBoardingPassDocumentType? = null,
)
