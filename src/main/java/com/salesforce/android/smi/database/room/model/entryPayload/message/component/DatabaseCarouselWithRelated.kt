/*
 * Query result that pairs one carousel row with its items and attachments, which Room loads by
 * matching the carousel's parentEntryId.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message.component

import androidx.room.Embedded
import androidx.room.Relation

internal data class DatabaseCarouselWithRelated(
    @Embedded private val carousel: DatabaseCarousel,
    @Relation(
        parentColumn = "parentEntryId",
        entityColumn = "carouselParentEntryId"
    )
    val carouselItems: List<DatabaseCarouselItem>,
    @Relation(
        parentColumn = "parentEntryId",
        entityColumn = "parentEntryId"
    )
    val attachments: List<DatabaseAttachment>
)
