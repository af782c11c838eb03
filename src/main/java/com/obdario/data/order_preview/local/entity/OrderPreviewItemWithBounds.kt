/*
 * Room fills this by pairing a preview row with every bound row whose orderPreviewId equals that
 * preview's id.
 */
package com.obdario.data.order_preview.local.entity

import androidx.room.Embedded
import androidx.room.Relation

data class OrderPreviewItemWithBounds(
    @Embedded
    val item: OrderPreviewItemEntity,

    @Relation(
        parentColumn = "id",
        entityColumn = "orderPreviewId",
        entity = OrderPreviewBoundItemEntity::class
    )
    val bounds: List<OrderPreviewBoundItemEntity>
)
