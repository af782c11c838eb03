package com.obdario.data.order.local.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills additionalSections with the section rows whose parentId equals this service's rowId.
 */
data class DisplayItemServiceEntityWithAllRelations(
    @Embedded val service: DisplayItemServiceEntity,
    @Relation(
        parentColumn = "rowId",
        entityColumn = "parentId"
    )
    val additionalSections: List<DisplayItemAdditionalSectionEntity>
)
