/*
 * Stores lounge rows as children of a boarding pass: each row points at the pass's rowId, is
 * deleted with it by cascade, and is indexed by boardingPassId together with index.
 */
package com.obdario.data.order.local.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Lounge information for a boarding pass segment, with a header and body text.
 */
@Entity(
    foreignKeys = [
        ForeignKey(
            entity = BoardingPassEntity::class,
            parentColumns = ["rowId"],
            childColumns = ["boardingPassId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("boardingPassId"), Index("boardingPassId", "index")]
)
/**
 * A rowId of 0 lets Room generate the key on insert.
 */
data class BoardingPassSegmentLoungeEntity(
    @PrimaryKey(true)
    val rowId: Long = 0,
    val boardingPassId: Long = 0,
    val index: Int,
    val loungeHeader: String,
    val loungeBody: String
)
