/*
 * Room loads a service item with all its bounds, and each bound's segments, by matching
 * serviceItemId to rowId.
 */
package com.obdario.data.order.local.entity

import androidx.room.Embedded
import androidx.room.Relation

data class ServiceItemEntityWithAllRelations(
    @Embedded
    val serviceItem: ServiceItemEntity,
    @Relation(parentColumn = "rowId", entityColumn = "serviceItemId")
    val bounds: List<ServiceBoundItemEntityWithAllRelations>,
)
