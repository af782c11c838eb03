/*
 * Stores one bound of an order preview and links it to its parent through orderPreviewId; Room
 * generates the id.
 */
package com.obdario.data.orderpreview.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class OrderPreviewBoundItemEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val orderPreviewId: String,
    val index: Int,
    val departure: TravelEndPointPreviewItem,
    val arrival: TravelEndPointPreviewItem,
    val stopovers: List<String>?
)
