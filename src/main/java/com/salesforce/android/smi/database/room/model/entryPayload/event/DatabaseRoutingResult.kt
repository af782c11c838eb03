/*
 * Room entity that stores a routing result under a conversation entry: failure type and reason,
 * routing type, an optional estimated wait and a record id. Each row points to a DatabaseEntry
 * through parentEntryId and is removed when that entry is deleted.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.event

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import com.salesforce.android.smi.database.room.model.DatabaseEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.RoutingType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType

/**
 * The key is (id, parentEntryId), so one result id may recur under different parent entries; an
 * insert needs an existing DatabaseEntry id.
 */
@Entity(
    tableName = "routingResult",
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
 * recordId and parentEntryId are indexed for lookups. estimatedWaitTime is the only nullable
 * field, so a missing estimate is stored as NULL.
 */
data class DatabaseRoutingResult(
    val id: String,
    @ColumnInfo(index = true)
    val recordId: String,
    val failureType: RoutingFailureType,
    val routingType: RoutingType,
    val failureReason: String,
    val estimatedWaitTime: EstimatedWaitTime?,
    @ColumnInfo(index = true)
    val parentEntryId: String,
)
