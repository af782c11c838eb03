package com.obdario.data.order.local.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills additionalSections with the section rows whose displayItemServiceId equals this service's rowId.
 */
data class DisplayItemServiceEntityWithAllRelations(
    @Embedded val service: DisplayItemServiceEntity,
    @Relation(
        parentColumn = "rowId",
        entityColumn = "displayItemServiceId"
    )
    val additionalSections: List<DisplayItemAdditionalSectionEntity>
)
