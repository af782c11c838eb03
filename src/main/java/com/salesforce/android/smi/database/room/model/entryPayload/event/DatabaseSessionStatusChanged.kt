/*
 * Room entity for a session status change under a conversation entry. It holds the session id,
 * channel address identifier, conversation UUID, current and previous status, start time, and
 * optional end time and ending role, and it is removed when the parent DatabaseEntry is deleted.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.event

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.salesforce.android.smi.database.room.model.DatabaseEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.SessionStatus
import java.util.UUID

/**
 * Unlike its sibling tables, the primary key here is id alone, so inserting the same id under
 * another parentEntryId conflicts instead of adding a row.
 */
@Entity(
    tableName = "sessionStatusChanged",
    foreignKeys = [
        ForeignKey(
            entity = DatabaseEntry::class,
            parentColumns = ["id"],
            childColumns = ["parentEntryId"],
            onDelete = ForeignKey.CASCADE
        ),
    ]
)
/**
 * sessionStartTime is required, while sessionStatusPrev, sessionEndTime and sessionEndedByRole are
 * nullable.
 */
data class DatabaseSessionStatusChanged(
    @PrimaryKey
    val id: String,
    val sessionId: String,
    val channelAddressIdentifier: String,
    val conversationId: UUID,
    val sessionStatus: SessionStatus,
    val sessionStartTime: Long,
    val sessionStatusPrev: SessionStatus?,
    val sessionEndTime: Long?,
    val sessionEndedByRole: String?,
    @ColumnInfo(index = true)
    val parentEntryId: String,
)
