/*
 * Minimal Room entity with no payload columns, holding only an id and its parent entry id; it is
 * deleted with the parent DatabaseEntry.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.event

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import com.salesforce.android.smi.database.room.model.DatabaseEntry

/**
 * The composite key (id, parentEntryId) lets one id repeat across parents, and parentEntryId is
 * indexed as the foreign-key column.
 */
@Entity(
    tableName = "unknownEntry",
    primaryKeys = ["id", "parentEntryId"],
    foreignKeys = [
        ForeignKey(
            entity = DatabaseEntry::class,
            parentColumns = ["id"],
            childColumns = ["parentEntryId"],
            onDelete = ForeignKey.CASCADE,
        )
    ],
)
data class DatabaseUnknownEntry(
    val id: String,
    @ColumnInfo(index = true)
    val parentEntryId: String
)
