/*
 * Room assembles this read model from an entries row: it embeds the base columns, adds the
 * participant whose id equals unitId, and adds the menu sharing its entryId, which in turn loads
 * its option items.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.event

import androidx.room.Embedded
import androidx.room.Relation
import com.salesforce.android.smi.database.room.model.DatabaseParticipant

/**
 * clientMenu is nullable and holds the nested menu model rather than the bare menuParent entity.
 */
data class DatabaseEntriesWithRelated(
    @Embedded
    val base: DatabaseEntries,
    @Relation(
        parentColumn = "unitId",
        entityColumn = "id",
    )
    val participant: DatabaseParticipant,
    @Relation(
        parentColumn = "entryId",
        entityColumn = "entryId",
        entity = DatabaseParticipantMenu::class
    )
    val clientMenu: DatabaseParticipantMenuWithRelated?
)
