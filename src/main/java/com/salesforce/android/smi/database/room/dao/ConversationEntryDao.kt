/*
 * Room DAO for conversation entries. The paged, flow and list reads share one timestamp-filtered
 * query over a single conversation. The other methods look up an entry by identifier, change its
 * status or error fields, or save it. Unlike the conversation reader, results here always come
 * back newest first.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.salesforce.android.smi.database.room.model.DatabaseConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus

import java.util.UUID

import kotlinx.coroutines.flow.Flow

@Dao
internal abstract class ConversationEntryDao : BaseDao<DatabaseConversationEntry> {

    /**
     * - Note, a timestamp of `Long.MAX_VALUE` ensures the most recent entries are read for the initial page load.
     */
    @Transaction
    @Query(reader)
    abstract fun readPagedList(
        conversationId: UUID,
        timestamp: Long = Long.MAX_VALUE,
        isOlderThanTimestamp: Boolean = true,
    ): PagingSource<Int, DatabaseConversationEntry>

    @Transaction
    @Query(reader)
    abstract fun readListAsFlow(
        limit: Int,
        conversationId: UUID,
        timestamp: Long,
        isOlderThanTimestamp: Boolean,
    ): Flow<List<DatabaseConversationEntry>>

    @Transaction
    @Query(reader)
    abstract suspend fun readList(
        limit: Int,
        conversationId: UUID,
        timestamp: Long,
        isOlderThanTimestamp: Boolean,
    ): List<DatabaseConversationEntry>

    /**
     * Returns null when no entry has this identifier.
     */
    @Transaction
    @Query(readOne)
    abstract suspend fun readConversationEntryByIdentifier(identifier: String): DatabaseConversationEntry?

    @Transaction
    @Query(updateStatus)
    abstract suspend fun updateStatus(entryId: String, status: ConversationEntryStatus)

    /**
     * Sets the fixed status value in updateError together with the error fields in one statement.
     * A null errorCode is stored as NULL.
     */
    @Transaction
    @Query(updateError)
    abstract suspend fun updateError(entryId: String, errorMessage: String, errorCode: Int?)

    /**
     * This method is not suspend, so it runs on the calling thread. REPLACE removes a conflicting
     * row before inserting, and the returned Long is the new row ID.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun save(entry: DatabaseConversationEntry): Long

    public companion object {
        const val readOne = "SELECT * FROM ConversationEntry WHERE identifier = :identifier"
        /**
         * The order is timestamp DESC whatever the flag, so LIMIT keeps the newest matches. For
         * example, entries at 100, 200 and 300 with timestamp 150, the flag false and limit 1
         * return only 300. Rows exactly at the timestamp are excluded.
         */
        const val reader = """
            SELECT * FROM ConversationEntry
            WHERE conversationId = :conversationId
            AND (
                (:isOlderThanTimestamp = 0 AND timestamp > :timestamp)
                OR (:isOlderThanTimestamp = 1 AND timestamp < :timestamp)
            )
            ORDER BY timestamp DESC LIMIT :limit
        """
        const val updateStatus = "UPDATE ConversationEntry SET status = :status WHERE identifier = :entryId"
        const val updateError =
            "UPDATE ConversationEntry SET status = 10, errorMessage = :errorMessage, errorCode = :errorCode " +
            "WHERE identifier = :entryId"
    }
}
