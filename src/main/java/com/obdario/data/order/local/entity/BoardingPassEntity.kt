/*
 * Room row for a boarding pass that links a String pass id to a passenger and an order.
 */
package com.obdario.data.order.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class BoardingPassEntity (
    @PrimaryKey(autoGenerate = true)
    val rowId: Long = 0,
    val boardingPassId: String,
    val passengerId: String,
    val orderId: String,
    val rawData: BoardingPassRawDataEmbedded?,
    val segment: BoardingPassSegmentEmbedded?,
)
