package com.obdario.data.order.local.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room loads the bound and its segments in one query, matching segment boundItemId to this
 * bound's rowId.
 */
data class ServiceBoundItemEntityWithAllRelations(
    @Embedded
    val bound: ServiceBoundItemEntity,
    @Relation(parentColumn = "rowId", entityColumn = "boundItemId")
    val segments: List<ServiceSegmentItemEntityWithAllRelations>,
)
