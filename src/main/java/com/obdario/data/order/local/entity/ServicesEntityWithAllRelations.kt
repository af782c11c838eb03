package com.obdario.data.order.local.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Service items are matched by their orderId column against orderId. Because entity names
 * ServiceItemEntity, Room builds each element's nested relations.
 */
data class ServicesEntityWithAllRelations(
    @Embedded val services: ServicesEntity,
    @Relation(
        entity = ServiceItemEntity::class,
        parentColumn = "orderId",
        entityColumn = "orderId"
    ) val serviceItems: List<ServiceItemEntityWithAllRelations>
)
