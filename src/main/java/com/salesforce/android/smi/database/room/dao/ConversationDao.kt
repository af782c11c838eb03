/*
 * Room DAO for conversation rows. Its paged, flow-backed and one-shot reads all share one filtered
 * query, and the other methods delete a conversation or set single columns by its ID. Reads and
 * column updates carry @Transaction, so each one runs inside a single database transaction. The
 * two updatePartial overloads write only the columns of a high-watermark partial entity onto the
 * matching DatabaseConversation row. Writes of whole rows come from UpsertBaseDao.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.salesforce.android.smi.database.room.model.DatabaseConversation
import com.salesforce.android.smi.database.room.model.partialEntities.ConversationInboundHighWatermarkUpdate
import com.salesforce.android.smi.database.room.model.partialEntities.ConversationOutboundHighWatermarkUpdate

import java.util.UUID

import kotlinx.coroutines.flow.Flow

@Dao
internal abstract class ConversationDao : UpsertBaseDao<DatabaseConversation>() {

    /**
     * - Note, a timestamp of `Long.MAX_VALUE` ensures the most recent conversations are read
     * for the initial page load.
     */
    @Transaction
    @Query(reader)
    abstract fun readPagedList(
        conversationId: UUID? = null,
        timestamp: Long = Long.MAX_VALUE,
        orderByActivityDescending: Boolean = false,
        isOlderThanTimestamp: Boolean = true
    ): PagingSource<Int, DatabaseConversation>

    /**
     * Room re-runs the query and emits a new list whenever the Conversation table changes, using
     * the same filter and the given limit.
     */
    @Transaction
    @Query(reader)
    abstract fun readListAsFlow(
        limit: Int,
        conversationId: UUID? = null,
        timestamp: Long = Long.MAX_VALUE,
        orderByActivityDescending: Boolean = false,
        isOlderThanTimestamp: Boolean = true
    ): Flow<List<DatabaseConversation>>

    /**
     * One-shot form of readListAsFlow. With the defaults it returns up to limit conversations of
     * any ID, oldest first, because orderByActivityDescending defaults to false.
     */
    @Transaction
    @Query(reader)
    abstract suspend fun readList(
        limit: Int,
        conversationId: UUID? = null,
        timestamp: Long = Long.MAX_VALUE,
        orderByActivityDescending: Boolean = false,
        isOlderThanTimestamp: Boolean = true
    ): List<DatabaseConversation>

    /**
     * Returns null when no row has this conversationId.
     */
    @Transaction
    @Query(readerOne)
    abstract suspend fun read(conversationId: UUID): DatabaseConversation?

    @Query(deleteOne)
    abstract suspend fun delete(conversationId: UUID)

    /**
     * If no row matches the ID, the UPDATE changes nothing and raises no error.
     */
    @Transaction
    @Query(updateEndedAtTimestamp)
    abstract suspend fun updateEndedAtTimestamp(conversationId: UUID, endedAt: Long)

    /**
     * Changing this column moves the conversation within the timestamp windows and ordering of
     * reader.
     */
    @Transaction
    @Query(updateLastActivityTimestamp)
    abstract suspend fun updateLastActivityTimestamp(conversationId: UUID, lastActivityTimestamp: Long)

    /**
     * Room takes the key of the target row and the columns to set from the partial entity. ABORT
     * makes a constraint conflict fail the update instead of skipping it.
     */
    @Update(onConflict = OnConflictStrategy.ABORT, entity = DatabaseConversation::class)
    abstract suspend fun updatePartial(conversationOutboundHighWatermarkUpdate: ConversationOutboundHighWatermarkUpdate)

    /**
     * Works the same way for the inbound watermark columns.
     */
    @Update(onConflict = OnConflictStrategy.ABORT, entity = DatabaseConversation::class)
    abstract suspend fun updatePartial(conversationInboundHighWatermarkUpdate: ConversationInboundHighWatermarkUpdate)

    /**
     * Room binds Booleans as 0 or 1, and the flag comparisons in reader test for those values. In
     * the ORDER BY of reader, the CASE for the direction not chosen yields NULL on every row, so
     * it leaves the order unchanged. For example, with the flag false the DESC key is NULL
     * throughout and rows sort by the ASC key, so timestamps 300, 100, 200 come back as 100, 200,
     * 300.
     */
    internal companion object {

        // A null conversationId matches every conversation. The isOlderThanTimestamp flag picks
        // strict less-than or greater-than, so a row exactly at timestamp is never returned.
        // Example: timestamp 1000 with the flag true reads rows below 1000.
        // orderByActivityDescending picks newest first when true and oldest first when false.
        const val reader =
            "SELECT * FROM Conversation " +
                    "WHERE (:conversationId IS NULL OR conversationId = :conversationId) " +
                    "AND (" +
                    "   (:isOlderThanTimestamp = 0 AND lastActivityTimestamp > :timestamp) " +
                    "   OR (:isOlderThanTimestamp = 1 AND lastActivityTimestamp < :timestamp) " +
                    ") " +
                    "ORDER BY CASE WHEN :orderByActivityDescending = 1 THEN lastActivityTimestamp END DESC, " +
                    "CASE WHEN :orderByActivityDescending = 0 THEN lastActivityTimestamp END ASC LIMIT :limit"

        const val readerOne = "SELECT * FROM Conversation WHERE conversationId = :conversationId"

        // Deletes nothing, without error, when the ID is absent.
        const val deleteOne = "DELETE FROM Conversation WHERE conversationId = :conversationId"

        const val updateEndedAtTimestamp =
            "UPDATE Conversation SET endedAt = :endedAt WHERE conversationId = :conversationId"

        const val updateLastActivityTimestamp =
            "UPDATE Conversation SET lastActivityTimestamp = :lastActivityTimestamp WHERE conversationId = :conversationId"
    }
}
