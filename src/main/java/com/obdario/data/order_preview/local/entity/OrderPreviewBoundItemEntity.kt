/*
 * Holds one leg of an order preview, tied to its parent through orderPreviewId and ranked by
 * index. An id of 0 lets Room generate the key.
 */
package com.obdario.data.order_preview.local.entity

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
    val stopovers: List<TravelEndPointPreviewItem>?
)
