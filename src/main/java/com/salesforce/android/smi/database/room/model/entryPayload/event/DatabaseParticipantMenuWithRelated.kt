/*
 * Read model that pairs a menuParent row with every option item whose menuParentId equals its
 * entryId.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.event

import androidx.room.Embedded
import androidx.room.Relation

/**
 * base is private, so callers see only optionItems, which Room fills as an empty list when nothing
 * matches.
 */
data class DatabaseParticipantMenuWithRelated(
    @Embedded
    private val base: DatabaseParticipantMenu,
    @Relation(
        parentColumn = "entryId",
        entityColumn = "menuParentId"
    )
    val optionItems: List<DatabaseParticipantMenuOptionItem>
)
