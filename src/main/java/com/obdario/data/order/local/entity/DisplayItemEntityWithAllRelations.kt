/*
 * Room query result pairing one display item with its services.
 */
package com.obdario.data.order.local.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Services are those whose displayItemId equals the item's rowId; no matches yields an empty list.
 */
data class DisplayItemEntityWithAllRelations(
    @Embedded val displayItem: DisplayItemEntity,
    @Relation(parentColumn = "rowId", entityColumn = "displayItemId")
    val services: List<DisplayItemServiceEntityWithAllRelations>
)
