/*
 * Room entity for the "entries" table, holding one display name and participant link (unitId) per
 * entry id and participant-change operation. Each row hangs off a menuParent row and goes away
 * with it.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.event

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation

/**
 * The composite key lets one entryId appear once per operation. The foreign key needs a matching
 * DatabaseParticipantMenu row before insert, and CASCADE deletes these rows when that parent is
 * deleted.
 */
@Entity(
    tableName = "entries",
    primaryKeys = ["entryId", "operation"],
    foreignKeys = [
        ForeignKey(
            entity = DatabaseParticipantMenu::class,
            parentColumns = ["entryId"],
            childColumns = ["entryId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * unitId defaults to 0 and is indexed, since DatabaseEntriesWithRelated joins participants on it.
 */
class DatabaseEntries(
    val entryId: String,
    val operation: ParticipantChangedOperation,
    val displayName: String,
    @ColumnInfo(index = true)
    val unitId: Long = 0
)
