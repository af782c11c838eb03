/*
 * Room entity that records the work type of a routing work result, tied to a conversation entry
 * through parentEntryId and deleted along with it.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.event

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import com.salesforce.android.smi.database.room.model.DatabaseEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingWorkType

/**
 * Keyed by (id, parentEntryId), so the same id may be stored under several entries; parentEntryId
 * must name an existing DatabaseEntry.
 */
@Entity(
    tableName = "routingWorkResult",
    primaryKeys = ["id", "parentEntryId"],
    foreignKeys = [
        ForeignKey(
            entity = DatabaseEntry::class,
            parentColumns = ["id"],
            childColumns = ["parentEntryId"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
)
/**
 * parentEntryId is indexed because it is the foreign-key column, which keeps cascading deletes
 * from scanning this table.
 */
data class DatabaseRoutingWorkResult(
    val id: String,
    val workType: RoutingWorkType,
    @ColumnInfo(index = true)
    val parentEntryId: String,
)
