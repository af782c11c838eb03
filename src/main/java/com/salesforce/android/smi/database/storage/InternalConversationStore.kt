package com.salesforce.android.smi.database.storage

import android.content.Context

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import androidx.room.withTransaction

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.database.ConversationStore
import com.salesforce.android.smi.database.mapper.mapToConversation
import com.salesforce.android.smi.database.mapper.mapToConversationList
import com.salesforce.android.smi.database.mapper.mapToDatabaseConversation
import com.salesforce.android.smi.database.mapper.mapToDatabaseParticipantList
import com.salesforce.android.smi.database.mapper.mapToDatabaseChoiceListValueList
import com.salesforce.android.smi.database.mapper.mapToDatabasePreChatFieldList
import com.salesforce.android.smi.database.room.CoreDatabase
import com.salesforce.android.smi.database.room.model.DatabaseConversation
import com.salesforce.android.smi.database.room.model.DatabaseDeployment
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseChoiceListCrossRef
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseConversationParticipantCrossRef
import com.salesforce.android.smi.database.room.model.partialEntities.ConversationInboundHighWatermarkUpdate
import com.salesforce.android.smi.database.room.model.partialEntities.ConversationOutboundHighWatermarkUpdate
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversation.CoreConversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions

import java.util.Date
import java.util.UUID

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

internal class InternalConversationStore private constructor(
    private val context: Context,
    val organizationId: String,
    private val developerName: String
) : ConversationStore {

    /**
     * The database is fetched through getInstance on every access and not held by this store.
     */
    val coreDatabase: CoreDatabase
        get() = CoreDatabase.getInstance(context)

    /**
     * Returns a [Flow] of [Pager] of conversations from the [CoreDatabase].
     * @return [Flow] of [Pager][Result.Success] of [Conversation.class][Conversation]
     */
    override fun readLocalPagedList(
        pageSize: Int,
        sortedByActivityDescending: Boolean
    ): Flow<Result.Success<PagingData<Conversation>>> {
        val pagingSourceFactory = { coreDatabase.conversationDao().readPagedList(sortedByActivityDescending = sortedByActivityDescending) }

        return Pager(
            config = PagingConfig(pageSize, prefetchDistance = pageSize * 2, enablePlaceholders = true, initialLoadSize = pageSize * 3),
            pagingSourceFactory = pagingSourceFactory
        ).flow.map {
            Result.Success(it.map { data -> data.mapToConversation() })
        }
    }

    /**
     * Returns a [Flow] of [Pager] of conversations.
     * Uses the result of [getConversations] to get the next page of data.
     * @param pageSize The number of items to return per page.
     * @param getConversations A function that returns a [Result] of [NonEmptyList] of [CoreConversation.class][CoreConversation].
     * @return [Flow] of [Pager][Result.Success] of [Conversation.class][Conversation]
     */
    override fun readRemotePagedList(
        pageSize: Int,
        getConversations: (identifiers: Set<UUID>?,
                           nextPageToken: String?,
                           numberRequested: Int?,
                           sortedByActivityDescending: Boolean?
                            ) -> Result<NonEmptyList<CoreConversation>>
    ): Flow<Result.Success<PagingData<Conversation>>> {
        val mediator =
            ConversationRemoteMediator(getConversations) { conversations ->
                conversations.forEach {
                    // Each conversation gets its own save transaction, so a failure part way
                    // through keeps the conversations saved before it.
                    save(it)
                }
            }
        // No sort argument is passed here, so the remote pager uses the DAO's default ordering,
        // unlike the local pager which passes the caller's choice.
        val pagingSourceFactory = { coreDatabase.conversationDao().readPagedList() }

        return Pager(
            config = PagingConfig(pageSize, prefetchDistance = pageSize * 2, enablePlaceholders = true, initialLoadSize = pageSize * 3),
            remoteMediator = mediator,
            pagingSourceFactory = pagingSourceFactory
        ).flow.map {
            Result.Success(it.map { data -> data.mapToConversation() })
        }
    }

    /**
     * Create and persists a new [DatabaseConversation.class][DatabaseConversation]
     * @param id to identify this conversation.
     * @param participants to participate in this conversation.
     * @param preChatFields optional pre-chat fields of this conversation.
     * @param termsAndConditions optional terms and conditions of this conversation.
     * @return [CoreConversation.class][CoreConversation]
     */
    override suspend fun save(id: UUID, participants: List<CoreParticipant>, preChatFields: List<PreChatField>?, termsAndConditions: TermsAndConditions?) : CoreConversation {
        val conversation = CoreConversation(
            identifier = id,
            developerName = developerName,
            participants = participants,
            preChatFields = preChatFields,
            termsAndConditions = termsAndConditions,
            createdAtTimestamp = if (preChatFields == null && termsAndConditions == null) null else Date().time
        )

        // The conversation row must exist before its pre-chat fields are written, because those
        // rows are keyed by the conversation identifier.
        save(conversation)

        // This runs as its own transaction after the save, so a failure here leaves the saved
        // conversation in place without its pre-chat fields.
        conversation.preChatFields?.let { mPreChatFields ->
            updatePreChatFields(conversation.identifier, mPreChatFields)
        }

        return conversation
    }

    /**
     * Persists a [CoreConversation.class][Conversation]
     * @param result conversation to persist
     * @return [UUID] of conversation
     */
    override suspend fun save(result: Conversation) = coreDatabase.withTransaction {
        // The cast assumes every Conversation passed in is a CoreConversation; any other
        // implementation throws ClassCastException before the transaction writes anything.
        val conversation = (result as CoreConversation)
        // read the conversation we are trying to insert
        val existingConversation = coreDatabase.conversationDao().read(conversation.identifier)?.conversation
        // insert the deployment of this conversation
        coreDatabase.deploymentDao().insert(DatabaseDeployment(conversation.developerName, organizationId))
        // create a DatabaseConversation from Conversation
        val mappedConversation = conversation.mapToDatabaseConversation()
        // if the conversation already exists, merge the stored values into the mapped one
        val mergedValue = existingConversation?.let { mappedConversation.merge(it) }
        // save the Conversation (or the DatabaseConversation)
        coreDatabase.conversationDao().save(mergedValue ?: mappedConversation)
        // save participants
        val mappedParticipants = conversation.participants.mapToDatabaseParticipantList()
        // Participants are saved before their cross references so that each reference points to a
        // participant row that already exists.
        coreDatabase.participantDao().save(mappedParticipants)
        // save cross reference
        coreDatabase.conversationParticipantCrossRefDao().save(mappedParticipants.map { DatabaseConversationParticipantCrossRef(conversation.identifier, it.subject) })
        conversation.identifier
    }

    /**
     * Returns the [CoreConversation.class][CoreConversation] with the provided [id]
     * @param id to identify conversation to return.
     * @return [CoreConversation.class][CoreConversation]
     */
    override suspend fun read(id: UUID): Conversation? {
        return coreDatabase.conversationDao().read(id)?.mapToConversation()
    }

    /**
     * Returns a list of [CoreConversation.class][CoreConversation] limited to [limit]
     * @param limit number of results to return
     * @param olderThanTimestamp specifies the more recent bound (exclusive) from which to return results
     * @param sortedByActivityDescending specifies whether to sort timestamp ASC or DESC
     * @return [CoreConversation.class][CoreConversation]
     */
    override suspend fun readList(limit: Int, conversationId: UUID, olderThanTimestamp: Long?, sortedByActivityDescending: Boolean): List<Conversation>? {
        // A null olderThanTimestamp becomes Long.MAX_VALUE, so every conversation is older than
        // the bound and the list starts at the newest or oldest row.
        return coreDatabase.conversationDao().readList(limit, conversationId, olderThanTimestamp.toNotNullMax, sortedByActivityDescending = sortedByActivityDescending)?.let {
            it.mapToConversationList()
        }
    }

    override fun readInboundWatermarkAsFlow(id: UUID): Flow<Long?> {
        // Reads a single row with Long.MAX_VALUE as the upper bound, meaning no timestamp limit,
        // and emits null while the conversation or its watermark entry is missing.
        return coreDatabase.conversationDao().readListAsFlow(1, id, Long.MAX_VALUE)
            .map {
                it.firstOrNull()?.inboundHighWatermarkEntry?.conversationEntry?.transcriptedTimestamp
            }
    }

    override fun readListAsFlow(
        limit: Int,
        conversationId: UUID,
        olderThanTimestamp: Long?,
        sortedByActivityDescending: Boolean
    ): Flow<List<Conversation>> {
        // filterNotNull drops emissions where the query yields null, so collectors only ever see a
        // list, possibly empty.
        return coreDatabase.conversationDao().readListAsFlow(limit, conversationId, olderThanTimestamp.toNotNullMax, sortedByActivityDescending = sortedByActivityDescending)
            .filterNotNull()
            .map {
                it.mapToConversationList()
            }
    }

    override fun readOutboundWatermarkAsFlow(id: UUID): Flow<Long?> {
        // Same single-row query as the inbound flow; only the watermark entry that is read
        // differs.
        return coreDatabase.conversationDao().readListAsFlow(1, id, Long.MAX_VALUE)
            .map {
                it.firstOrNull()?.outboundHighWatermarkEntry?.conversationEntry?.transcriptedTimestamp
            }
    }

    /**
     * Returns the inbound high watermark for the given conversation
     * @param id provided to identify the conversation to return.
     * @return inbound high watermark [Long]
     */
    override suspend fun readInboundHighWatermark(id: UUID): Long? {
        return coreDatabase.conversationDao().read(id)?.inboundHighWatermarkEntry?.conversationEntry?.transcriptedTimestamp
    }

    /**
     * Returns the outbound high watermark for the conversation
     * @param id provided to identify the conversation to return.
     * @return outbound high watermark [Long]
     */
    override suspend fun readOutboundHighWatermark(id: UUID): Long? {
        return coreDatabase.conversationDao().read(id)?.outboundHighWatermarkEntry?.conversationEntry?.transcriptedTimestamp
    }

    /**
     * Updates the inbound high watermark of the conversation
     * @param id provided to identify the conversation to update.
     * @param entryId entry that will be used as the new high watermark
     * @param transactionBlock optional [suspend] function to run in the same transaction
     */
    override suspend fun updateInboundWatermark(id: UUID, entryId: String, transactionBlock: (suspend () -> Unit)?): Int {
        return coreDatabase.withTransaction {
            // transactionBlock runs inside the same transaction after the update, so an exception
            // from it rolls back the watermark change too.
            coreDatabase.conversationDao().updatePartial(ConversationInboundHighWatermarkUpdate(id, entryId)).also {
                transactionBlock?.invoke()
            }
        }
    }

    /**
     * Updates the outbound high watermark of the conversation
     * @param id provided to identify the conversation to update.
     * @param entryId entry that will be used as the new high watermark
     * @param transactionBlock optional [suspend] function to run in the same transaction
     */
    override suspend fun updateOutboundWatermark(id: UUID, entryId: String, transactionBlock: (suspend () -> Unit)?): Int {
        return coreDatabase.withTransaction {
            // As with the inbound watermark, transactionBlock shares the transaction and a failure
            // in it undoes the update.
            coreDatabase.conversationDao().updatePartial(ConversationOutboundHighWatermarkUpdate(id, entryId)).also {
                transactionBlock?.invoke()
            }
        }
    }

    /**
     * Updates the lastActivityTimestamp of the conversation
     * @param id provided to identify the conversation to update.
     * @param conversationEntry entry whose transcribed timestamp becomes the lastActivityTimestamp
     * @param transactionBlock optional [suspend] function to run in the same transaction
     */
    override suspend fun updateLastActivityTimestamp(id: UUID, conversationEntry: CoreConversationEntry, transactionBlock: (suspend () -> Unit)?): Int {
        // we do not want to write null timestamps to the database
        val notNullableTimestamp = conversationEntry.transcriptedTimestamp?.toLong() ?: return 0
        // Only message and participant-changed entries move the last activity time; any other
        // payload returns 0 rows updated without opening a transaction.
        return when (conversationEntry.payload) {
            is EntryPayload.MessagePayload, is EntryPayload.ParticipantChangedPayload -> {
                coreDatabase.withTransaction {
                    coreDatabase.conversationDao().updateLastActivityTimestamp(id, notNullableTimestamp).also {
                        transactionBlock?.invoke()
                    }
                }
            }
            else -> 0
        }
    }

    override suspend fun updateEndedAt(id: UUID, endedAt: Long, transactionBlock: (suspend () -> Unit)?): Int? {
        return coreDatabase.withTransaction {
            // transactionBlock shares this transaction, so an exception from it also rolls back
            // the ended-at timestamp.
            coreDatabase.conversationDao().updateEndedAtTimestamp(id, endedAt).also {
                transactionBlock?.invoke()
            }
        }
    }

    /**
     * Deletes the conversation
     * @param id provided to identify the Conversation to delete
     */
    override suspend fun delete(id: UUID) {
        coreDatabase.conversationDao().delete(id)
    }

    private suspend fun updatePreChatFields(conversationId: UUID, preChatFields: List<PreChatField>) {
        coreDatabase.withTransaction {
            // Existing fields for the conversation are deleted first, so the stored set is
            // replaced, not merged; an empty list leaves the conversation with no pre-chat fields.
            coreDatabase.preChatFieldDao().delete(conversationId)
            val databaseFields = preChatFields.mapToDatabasePreChatFieldList(conversationId)
            coreDatabase.preChatFieldDao().save(databaseFields)

            // If there are any ChoiceListFields, we save the ChoiceListValues for each one
            preChatFields.filterIsInstance<ChoiceListField>().forEach { choiceListField ->
                coreDatabase.choiceListCrossRefDao().save(DatabaseChoiceListCrossRef(choiceListField.name, choiceListField.choiceList.choiceListId, conversationId))
                coreDatabase.choiceListDao().save(
                    choiceListField.choiceList.choiceListValues.mapToDatabaseChoiceListValueList(
                        choiceListField.choiceList.choiceListId, conversationId
                    )
                )
            }
        }
    }

    /**
     * Returns the receiver, or the given fallback when the receiver is null.
     */
    private fun Long?.toNotNull(value: Long) : Long {
        return this ?: value
    }

    private val Long?.toNotNullMax: Long
        get() = toNotNull(Long.MAX_VALUE)

    companion object {
        // The constructor is private, so stores are only built through this factory.
        fun create(
            context: Context,
            organizationId: String,
            developerName: String
        ): InternalConversationStore {
            return InternalConversationStore(context, organizationId, developerName)
        }
    }
}
