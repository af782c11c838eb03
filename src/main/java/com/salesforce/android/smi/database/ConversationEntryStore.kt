package com.salesforce.android.smi.database

import com.salesforce.android.smi.network.api.rest.QueryDirection
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import java.util.UUID
import kotlinx.coroutines.flow.Flow

/**
 * save treats entries as locally originated unless isDirty is passed as false, so callers storing
 * server results must pass false explicitly. The transactionBlock defaults to a no-op. Note the
 * two updateStatus overloads return different things: the plain one returns a row ID (Long), while
 * the transactional one returns an updated-row count (Int) that is 0 when the entry is missing.
 * readList and readListFlow take identical arguments; the first returns one snapshot and the
 * second a Flow. readRemotePagedList does not fetch by itself but drives the supplied
 * getConversationEntries function. onSaveTemplatedWebView is a plain function value that returns
 * the entry to use.
 */
interface ConversationEntryStore {

    /**
     * The "Callback" of this [ConversationEntryStore], which will be called-back when templated webview
     * is saved.
     */
    val onSaveTemplatedWebView: (String?, CoreConversationEntry) -> CoreConversationEntry

    // Create / Update

    /**
     * Save the [result] to the local [ConversationEntryStore].
     *
     * @param result Entity to be save in local [ConversationEntryStore].
     * @param isDirty Did this save originate locally?
     * @param transactionBlock Optional allow sub-classes to modify DB within transaction
     */
    suspend fun save(result: ConversationEntry, isDirty: Boolean = true, transactionBlock: suspend () -> Unit = {})

    // Read

    /**
     * Returns paged remote list of [ConversationEntry].
     *
     * @param pageSize Max page size to read.
     * @param conversationId Used for filtering. Return only [ConversationEntry]s for this [Conversation].
     * @return Flow of paged [ConversationEntry] results.
     */
    fun readRemotePagedList(pageSize: Int, conversationId: UUID?, getConversationEntries: (String?, String?, String?, Long?, Int?) -> Flow<PageResult<ConversationEntry>>): Flow<PageResult<ConversationEntry>>

    /**
     * Read a list of [CoreConversationEntry] from [ConversationEntryStore].
     *
     * @param limit Max number of entries to read.
     * @param conversationId Unique identifier for the linked [Conversation].
     * @param timestamp Timestamp to read entries from.
     *
     * @return List<ConversationEntry>
     */
    suspend fun readList(limit: Int, conversationId: UUID?, timestamp: Long?, direction: QueryDirection): List<CoreConversationEntry>

    /**
     * Read a list of [CoreConversationEntry] from [ConversationEntryStore].
     *
     * @param limit Max number of entries to read.
     * @param conversationId Unique identifier for the linked [Conversation].
     * @param timestamp Timestamp to read entries from.
     *
     * @return Flow<List<ConversationEntry>>
     */
    fun readListFlow(limit: Int, conversationId: UUID?, timestamp: Long?, direction: QueryDirection): Flow<List<CoreConversationEntry>>

    // Update

    /**
     * Update [CoreConversationEntry] status.
     *
     * @param id Unique identifier for the [CoreConversationEntry].
     * @param status Status to update database field
     * @return ID of the last DB changed row.
     */
    suspend fun updateStatus(id: String, status: ConversationEntryStatus): Long

    /**
     * Update [CoreConversationEntry] status from a transaction.
     *
     * @param id Unique identifier for the [CoreConversationEntry].
     * @param status Status to update database field
     * @param transactionBlock Callback to be used in conjunction.
     * @return The number of rows updated. This is 1 if the row exists and its status was altered. Otherwise, it is 0.
     */
    suspend fun updateStatus(id: String, status: ConversationEntryStatus, transactionBlock: suspend () -> Unit) : Int

    /**
     * Update [CoreConversationEntry] error message and optional code.
     *
     * @param id Unique identifier for the [CoreConversationEntry].
     * @param message Error message to update.
     * @param code Optional error code to update.
     * @return The number of rows updated. This is 1 if the row exists and its status was altered. Otherwise, it is 0.
     */
    suspend fun updateError(id: String, message: String, code: Int?) : Int
}
