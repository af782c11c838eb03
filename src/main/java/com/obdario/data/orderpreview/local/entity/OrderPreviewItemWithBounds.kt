package com.obdario.data.orderpreview.local.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Combines a preview row with every bound row whose orderPreviewId equals that preview's id.
 */
data class OrderPreviewItemWithBounds(
    @Embedded val item: OrderPreviewItemEntity,
    @Relation(parentColumn = "id", entityColumn = "orderPreviewId")
    val bounds: List<OrderPreviewBoundItemEntity>
)
