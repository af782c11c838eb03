package com.salesforce.android.smi.database

import androidx.paging.PagedList
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.flow.Flow

/**
 * Both save overloads return a Long ID. save(id, ...) defaults to no participants and null
 * preChatFields and termsAndConditions. readList and readListAsFlow default to no conversation
 * filter, no timestamp bound and ascending activity order. updateEndedAt's default `Date().time`
 * is evaluated on each call, so it stamps the current epoch milliseconds at that moment. The
 * update methods return row counts, where 0 means the conversation does not exist.
 * updateInboundWatermark and updateOutboundWatermark require a transactionBlock, whereas
 * updateEndedAt and updateLastActivityTimestamp accept null. The inbound and outbound reads are
 * not symmetric. readInboundHighWatermark, readOutboundHighWatermark and
 * readInboundWatermarkAsFlow are declared non-null, but readOutboundWatermarkAsFlow may emit null.
 * Callers must handle that null separately. readRemotePagedList does not fetch by itself and only
 * drives the supplied getConversations function. readLocalPagedList reads local rows instead.
 */
interface ConversationStore {

    /**
     * Updates with all [Conversation] with [result] object.
     *
     * @param result new / updated [Conversation] to be saved.
     * @return ID of the [Conversation].
     */
    suspend fun save(result: Conversation): Long

    /**
     * Create or update [Conversation], [CoreParticipant]s, and [PreChatField]s.
     *
     * @param id Unique identifier for the [Conversation].
     * @param participants List of participants to be saved to [Conversation].
     * @param preChatFields List of [PreChatField] to be saved to [Conversation].
     * @return ID of the [Conversation].
     */
    suspend fun save(id: UUID, participants: List<CoreParticipant> = emptyList(), preChatFields: List<PreChatField>? = null, termsAndConditions: TermsAndConditions? = null): Long

    /**
     * Read list of [Page] of [Conversation].
     *
     * @param pageSize Page size
     * @param getConversations DataStoreReadMethod
     *
     * @return Page of [Conversation]
     */
    fun readRemotePagedList(pageSize: Int, getConversations: (String?, String?, Long?, Int?) -> Flow<PageResult<Conversation>>): Flow<PageResult<@JvmSuppressWildcards Conversation>>

    /**
     * Read from [ConversationStore].
     *
     * @param id Unique identifier for the [Conversation].
     *
     * @return [Conversation] or null
     */
    suspend fun read(id: UUID) : Conversation?

    /**
     * Reads a list of [Conversation].
     *
     * @param limit Max of items to read
     * @param conversationId Unique identifier for [Conversation].
     * @param olderThanTimestamp Used to determine newest or oldest item read.
     * @param sortedByActivityDescending Sort [Conversation] by most recently active [Conversation].
     *
     * @return List of [Conversation].
     */
    suspend fun readList(limit: Int, conversationId: UUID? = null, olderThanTimestamp: Long? = null, sortedByActivityDescending: Boolean = false): List<Conversation>

    /**
     * Reads a list of [Conversation].
     *
     * @param limit Max of items to read
     * @param conversationId Unique identifier for [Conversation].
     * @param olderThanTimestamp Used to determine newest or oldest item read.
     * @param sortedByActivityDescending Sort [Conversation] by most recently active [Conversation].
     *
     * @return Flow of list of [Conversation].
     */
    fun readListAsFlow(limit: Int, conversationId: UUID? = null, olderThanTimestamp: Long? = null, sortedByActivityDescending: Boolean = false): Flow<List<Conversation>>

    /**
     * Reads a list of [PagedList]s in descending or ascending sorted order by the most recently updated [Conversation]
     *
     * @param pageSize Max of items per page
     * @param sortedByActivityDescending Sort [Conversation] by most recently active [Conversation].
     *
     * @return Flow of a [PagedList] of [Conversation].
     */
    fun readLocalPagedList(pageSize: Int, sortedByActivityDescending: Boolean): Flow<PagedList<Conversation>>

    /**
     * Get the allowed inbound [CoreConversationEntryInfo] for this [Conversation] based on
     * [updateInboundWatermark] data.
     *
     * @param id Unique identifier for the [Conversation].
     *
     * @return [CoreConversationEntryInfo].
     */
    suspend fun readInboundHighWatermark(id: UUID): CoreConversationEntryInfo

    /**
     * Get highest inbound watermark entry per conversation.
     *
     * @param id Unique identifier for the [Conversation].
     *
     * @return Flow of [CoreConversationEntryInfo].
     */
    fun readInboundWatermarkAsFlow(id: UUID): Flow<CoreConversationEntryInfo>

    /**
     * Get the allowed outbound [CoreConversationEntryInfo] for this [Conversation] based on
     * [updateOutboundWatermark] data.
     *
     * @param id Unique identifier for the [Conversation].
     *
     * @return [CoreConversationEntryInfo].
     */
    suspend fun readOutboundHighWatermark(id: UUID): CoreConversationEntryInfo

    /**
     * Get highest outbound watermark entry per conversation.
     *
     * @param id Unique identifier for the [Conversation].
     *
     * @return Flow of [CoreConversationEntryInfo].
     */
    fun readOutboundWatermarkAsFlow(id: UUID): Flow<CoreConversationEntryInfo?>

    // Delete

    /**
     * Mark the [Conversation] as closed.
     *
     * @param id Unique identifier for the [Conversation].
     * @param endedAt when the [Conversation] was ended.
     * @param transactionBlock Optional callback to use to allow any additional transactions needed.
     * @return number of rows impacted.
     */
    suspend fun updateEndedAt(id: UUID, endedAt: Long = Date().time, transactionBlock: (suspend () -> Unit)? = null): Int

    /**
     * Delete the [Conversation].
     *
     * @param id Unique identifier for the [Conversation].
     * @return number of rows impacted.
     */
    suspend fun delete(id: UUID): Int

    // Update

    /**
     * Update the last activity timestamp.
     *
     * @param id Unique identifier for the [Conversation].
     * @param conversationEntry Entry of the last activity.
     * @param transactionBlock Optional callback to use to chain other DB transactions with
     * @return Number of rows updated. This will be 1 if the conversation exists else 0.
     */
    suspend fun updateLastActivityTimestamp(id: UUID, conversationEntry: CoreConversationEntry, transactionBlock: (suspend () -> Unit)? = null): Int

    /**
     * Update inbound conversation entry.
     *
     * @param id Unique identifier for the [Conversation].
     * @param entryId the highest [ConversationEntry.entryId] for the [ConversationEntry].
     * @param transactionBlock Callback to use to chain other DB transactions with
     *
     * @return Number of rows updated. This will be 1 if the conversation exists else 0.
     */
    suspend fun updateInboundWatermark(id: UUID, entryId: String, transactionBlock: suspend () -> Unit): Int

    /**
     * Update conversation outbound entry.
     *
     * @param id Unique identifier for the [Conversation].
     * @param entryId the highest [ConversationEntry.entryId] for the [ConversationEntry].
     * @param transactionBlock Callback to use to chain other DB transactions with
     *
     * @return Number of rows updated. This will be 1 if the conversation exists else 0.
     */
    suspend fun updateOutboundWatermark(id: UUID, entryId: String, transactionBlock: suspend () -> Unit): Int
}
