/*
 * Persists conversation entries into the Room database and reads them back as domain entries. save
 * runs one transaction that stores the sender and any changed participants through
 * ConversationStore, moves the conversation's last activity for core entries, and writes the base
 * entry row with its participant cross reference. It then dispatches through the overloaded
 * saveRelated methods to write payload-specific child rows keyed by the entry id, and finally runs
 * a caller block inside the same transaction. Reads fetch entry rows with their related rows and
 * map them to domain objects using the conversation's inbound and outbound watermarks, either once
 * or as a Flow that re-emits on change. Status and error updates go straight to the entry DAO.
 */
package com.salesforce.android.smi.database.storage

import android.content.Context
import androidx.room.withTransaction
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.database.ConversationEntryStore
import com.salesforce.android.smi.database.ConversationStore
import com.salesforce.android.smi.database.mapper.mapToConversationEntry
import com.salesforce.android.smi.database.mapper.mapToDatabaseConversationEntry
import com.salesforce.android.smi.database.mapper.entryPayload.component.asEntity
import com.salesforce.android.smi.database.mapper.entryPayload.component.mapChoicesToDatabaseOptionItemsList
import com.salesforce.android.smi.database.mapper.entryPayload.component.mapToDatabaseAttachmentList
import com.salesforce.android.smi.database.mapper.entryPayload.component.mapToDatabaseRichLink
import com.salesforce.android.smi.database.mapper.entryPayload.component.mapToDatabaseWebView
import com.salesforce.android.smi.database.mapper.entryPayload.message.mapToDatabaseMessage
import com.salesforce.android.smi.database.mapper.entryPayload.message.component.mapToDatabaseCancelAction
import com.salesforce.android.smi.database.mapper.entryPayload.message.component.experienceType.mapToDatabaseExperienceTypeChoices
import com.salesforce.android.smi.database.mapper.entryPayload.message.component.experienceType.mapToDatabaseExperienceTypeResponse
import com.salesforce.android.smi.database.room.CoreDatabase
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntry
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntryWithRelated
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseConversationEntryParticipantCrossRef
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseFormOptionItemCrossRef
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseFormOptionItemSelectionCrossRef
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseItemWithInteractionsCrossRef
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseOptionItemCrossRef
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingResult
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingWorkResult
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseSessionStatusChanged
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseUnknownEntry
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseCarousel
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseItemWithInteractions
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.errorMessage.DatabaseErrorDetail
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.errorMessage.DatabaseErrorMessage
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.experienceType.DatabaseExperienceType
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormResponse
import com.salesforce.android.smi.database.room.model.entryPayload.streamingToken.DatabaseStreamingToken
import com.salesforce.android.smi.database.util.toDefaultTimestamp
import com.salesforce.android.smi.network.api.rest.QueryDirection
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationContent
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenMessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.webview.MutableTemplatedWebView
import com.salesforce.android.smi.network.data.domain.webview.TemplatedWebView
import java.util.UUID
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

/**
 * Conversation entry store backed by CoreDatabase; instances come only from create, since the
 * constructor is private. onSaveTemplatedWebView is invoked for each webview message before its
 * row is written.
 */
internal class InternalConversationEntryStore private constructor(
    private val context: Context,
    private val conversationStore: ConversationStore,
    /**
     * Callback called on save of a [TemplatedWebView].
     */
    override val onSaveTemplatedWebView: suspend (templatedWebView: TemplatedWebView) -> TemplatedWebView,
) : ConversationEntryStore {

    private val logger = Logger.getLogger("CERepositoryDao")

    /**
     * The database is looked up from the context on every access instead of being held in a field,
     * so each DAO call below goes through CoreDatabase.getInstance.
     */
    val coreDatabase: CoreDatabase
        get() = CoreDatabase.getInstance(context)

    /**
     * Saves the entry and everything attached to it as one unit and returns the stored entry id.
     * transactionBlock runs last, inside the same transaction, so if it throws, the entry, its
     * participants and its related rows are all rolled back together.
     */
    override suspend fun save(
        entry: ConversationEntry,
        isDirty: Boolean,
        transactionBlock: suspend () -> Unit
    ): String {
        return try {
            coreDatabase.withTransaction {
                // Participants are saved first, so the sender row is in place before the
                // entry-participant cross reference pointing at it is written further down in this
                // transaction.
                conversationStore.save(
                    conversationId = entry.conversationId,
                    participantList = assembleParticipantsList(entry),
                )

                (entry as? CoreConversationEntry)?.let {
                    // Only CoreConversationEntry instances move the conversation's last activity
                    // timestamp; other ConversationEntry implementations skip this step entirely.
                    conversationStore.updateLastActivityTimestamp(
                        conversationId = it.conversationId,
                        entry = it
                    )
                }

                // Produces the base row (or, for a message update, looks it up); its entryId
                // becomes the parent key for every related row saved next.
                val dbConversationEntry = saveConversationEntry(entry, isDirty)

                saveRelated(dbConversationEntry.entryId, entry.payload)

                // Caller work runs after all rows are written but before commit, so it sees them
                // and can abort the whole save by throwing.
                transactionBlock()

                // This is the last expression of the transaction lambda, so withTransaction
                // returns it and save hands it back to the caller.
                dbConversationEntry.entryId
            }
        } catch (e: Exception) {
            // On failure the exception is logged and rethrown, so callers can tell that nothing
            // was stored.
            logger.log(Level.WARNING, "Failed to save entry", e)
            throw e
        }
    }

    /**
     * Chooses how the base entry row is produced from the payload type, then links the entry to
     * its sender through a cross reference and returns the row.
     */
    private suspend fun saveConversationEntry(entry: ConversationEntry, isDirty: Boolean): DatabaseConversationEntry {
        // For a message update, the existing row for the updated message's id is reused when
        // present; otherwise a fresh mapping is used. This branch writes no entry row itself, so
        // only the cross reference and the related rows are stored for it.
        val dbConversationEntry = when (val payload = entry.payload) {
            is EntryPayload.MessageUpdatedPayload -> {
                (
                    coreDatabase.conversationEntryDao().readConversationEntryByIdentifier(payload.updatedMessage.id)
                        ?.conversationEntry
                        ?: mapToDatabaseConversationEntry(entry, isDirty)
                    ).also {
                    logger.log(Level.INFO, "Updating message payload: ${it.entryType}")
                }
            }
            is EntryPayload.StreamingTokenPayload -> when (payload.streamingToken.tokenType) {
                // Message streaming tokens go through the DAO's insert, while other token types
                // and all other payloads use save; how each DAO method treats an existing row is
                // defined by the DAO.
                StreamingTokenType.MessageStreamingToken -> {
                    mapToDatabaseConversationEntry(entry, isDirty).also {
                        logger.log(Level.INFO, "Inserting base entry: ${it.entryType}")
                        coreDatabase.conversationEntryDao().insert(it)
                    }
                }
                else -> {
                    mapToDatabaseConversationEntry(entry, isDirty).also {
                        logger.log(Level.INFO, "Saving base entry: ${it.entryType}")
                        coreDatabase.conversationEntryDao().save(it)
                    }
                }
            }
            else -> {
                mapToDatabaseConversationEntry(entry, isDirty).also {
                    logger.log(Level.INFO, "Saving base entry: ${it.entryType}")
                    coreDatabase.conversationEntryDao().save(it)
                }
            }
        }

        // participantId is the sender's subject, matching the participant that
        // conversationStore.save stored earlier in the same transaction.
        coreDatabase.conversationEntryParticipantCrossRefDao().save(
            DatabaseConversationEntryParticipantCrossRef(
                entryId = dbConversationEntry.entryId,
                participantId = entry.sender.subject,
            )
        )
        return dbConversationEntry
    }

    /**
     * Gets a list of [CoreParticipant] for the entry's sender plus additional [CoreParticipant] details from
     * [EntryPayload.ParticipantChangedPayload].
     */
    private fun assembleParticipantsList(conversationEntry: ConversationEntry): List<CoreParticipant> {
        // The sender comes first, copied with the entry's senderDisplayName. The cast throws
        // ClassCastException when the sender is not a CoreParticipant, which save logs and
        // rethrows.
        val allParticipants = mutableListOf(
            (conversationEntry.sender as CoreParticipant).copy(
                displayName = conversationEntry.senderDisplayName
            )
        )

        // Only a ParticipantChangedPayload adds more participants, each copied with the display
        // name from its change entry; any other payload adds nothing. Example: a sender plus two
        // changed participants gives a list of three.
        allParticipants.addAll(
            (conversationEntry.payload as? EntryPayload.ParticipantChangedPayload)?.entries?.map {
                it.participant.copy(
                    displayName = it.displayName
                )
            } ?: emptyList()
        )
        return allParticipants
    }

    /**
     * One-shot page read: both watermarks are read first, then up to limit rows, and every row is
     * mapped with those same watermark values.
     */
    override suspend fun readList(
        limit: Int,
        conversationId: UUID,
        timestamp: Long?,
        direction: QueryDirection,
    ): List<ConversationEntry> {
        val outboundUserIdentifier = conversationStore.readOutboundHighWatermark(conversationId = conversationId)
        val inboundUserIdentifier = conversationStore.readInboundHighWatermark(conversationId = conversationId)
        // A null timestamp falls back to the direction's default timestamp, and the last
        // positional argument is true only for Descending.
        val entryList = coreDatabase.conversationEntryDao().readList(
            limit = limit,
            conversationId = conversationId,
            timestamp = timestamp ?: direction.toDefaultTimestamp,
            direction == QueryDirection.Descending,
        )

        return entryList.map { dbEntry -> mapDatabaseEntryToDomain(dbEntry, outboundUserIdentifier, inboundUserIdentifier) }
    }

    override fun readListFlow(
        limit: Int,
        conversationId: UUID,
        timestamp: Long?,
        direction: QueryDirection,
    ): Flow<Result.Success<List<ConversationEntry>>> {
        // combine waits for each of the three flows to emit once, then rebuilds the mapped list
        // whenever any of them emits again, so a watermark change alone re-maps the latest entry
        // list. Upstream errors are handed to readListFlowCatch.
        return combine(
            coreDatabase.conversationEntryDao()
                .readListAsFlow(
                    limit = limit,
                    conversationId = conversationId,
                    timestamp = timestamp ?: direction.toDefaultTimestamp,
                    direction == QueryDirection.Descending,
                ),
            conversationStore.readOutboundWatermarkAsFlow(conversationId = conversationId),
            conversationStore.readInboundWatermarkAsFlow(conversationId = conversationId)
        ) { entryList, outboundUserWatermark, inboundUserWatermark ->
            Result.Success(
                entryList
                    .map { dbEntry ->
                        mapDatabaseEntryToDomain(
                            dbEntry = dbEntry,
                            outboundUserWatermark = outboundUserWatermark,
                            inboundUserWatermark = inboundUserWatermark
                        )
                    }
            )
        }
            .catch(readListFlowCatch())
    }

    override fun readRemotePagedList(
        pageSize: Int,
        conversationId: UUID,
        getConversationEntries: GetConversationEntriesBlock,
    ): Flow<Result<RemotePagedList<ConversationEntry>>> {
        // The flow is cold: remotePagedListBlock runs with this store each time the returned flow
        // is collected, and nothing is fetched until then.
        return flow { remotePagedListBlock(conversationId, getConversationEntries, pageSize, this@InternalConversationEntryStore) }
    }

    override suspend fun updateError(id: String, message: String?, code: Int?) {
        // Writes the error message and code straight through the DAO, outside any transaction.
        coreDatabase.conversationEntryDao().updateError(id, message, code)
    }

    override suspend fun updateStatus(id: String, status: ConversationEntryStatus) {
        coreDatabase.conversationEntryDao().updateStatus(id, status)
    }

    /**
     * Updates the status and runs transactionBlock in one transaction; the DAO's Int result is
     * returned only after the block completes, and a throwing block rolls the status change back.
     */
    override suspend fun updateStatus(id: String, status: ConversationEntryStatus, transactionBlock: suspend () -> Unit): Int {
        return coreDatabase.withTransaction {
            coreDatabase.conversationEntryDao().updateStatus(id, status).also {
                transactionBlock()
            }
        }
    }

    /**
     * Shared mapping so both read paths turn rows into domain entries with the same watermark
     * arguments.
     */
    private fun mapDatabaseEntryToDomain(
        dbEntry: DatabaseConversationEntryWithRelated,
        outboundUserWatermark: Long?,
        inboundUserWatermark: Long?,
    ) = dbEntry.mapToConversationEntry(outboundUserWatermark, inboundUserWatermark)

    /**
     * Dispatches to the overload for the payload's concrete type. Each overload's result is
     * wrapped in a single-element list, except for participant changes, whose transaction result
     * is returned as is. Streaming tokens are saved without the entry id, and payload types not
     * listed store no related rows and yield an empty list.
     */
    private suspend fun saveRelated(entryId: String, entryPayload: EntryPayload): List<Any?> = when (entryPayload) {
        is EntryPayload.SessionStatusChangedPayload -> listOf(saveRelated(entryId, entryPayload))
        is EntryPayload.MessageUpdatedPayload -> listOf(saveRelated(entryId, entryPayload))
        is EntryPayload.MessagePayload -> listOf(saveRelated(entryId, entryPayload))
        is EntryPayload.RoutingResultPayload -> listOf(saveRelated(entryId, entryPayload))
        is EntryPayload.RoutingWorkResultPayload -> listOf(saveRelated(entryId, entryPayload))
        is EntryPayload.ParticipantChangedPayload -> saveRelated(entryId, entryPayload)
        is EntryPayload.UnknownEntryPayload -> listOf(saveRelated(entryId, entryPayload))
        is EntryPayload.StreamingTokenPayload -> listOf(saveRelated(payload = entryPayload))
        else -> emptyList()
    }

    /**
     * Null recordId and failureReason are stored as empty strings; parentId ties the routing row
     * to the entry.
     */
    private suspend fun saveRelated(entryId: String, entryPayload: EntryPayload.RoutingResultPayload) {
        coreDatabase.routingDao().save(
            DatabaseRoutingResult(
                id = entryPayload.id,
                recordId = entryPayload.recordId.orEmpty(),
                failureType = entryPayload.failureType,
                routingType = entryPayload.routingType,
                failureReason = entryPayload.failureReason.orEmpty(),
                estimatedWaitTime = entryPayload.estimatedWaitTime,
                parentId = entryId
            )
        )
    }

    /**
     * Stores the work type under the payload id, parented to the entry.
     */
    private suspend fun saveRelated(entryId: String, entryPayload: EntryPayload.RoutingWorkResultPayload) {
        coreDatabase.routingWorkDao().save(
            DatabaseRoutingWorkResult(
                id = entryPayload.id,
                workType = entryPayload.workType,
                parentId = entryId
            )
        )
    }

    /**
     * Only the payload id and the parent entry id are kept for unknown entries.
     */
    private suspend fun saveRelated(entryId: String, entryPayload: EntryPayload.UnknownEntryPayload) {
        coreDatabase.unknownEntryDao().save(
            DatabaseUnknownEntry(
                id = entryPayload.id,
                parentId = entryId
            )
        )
    }

    /**
     * The message row is saved first, then the format-specific rows for the updated message's
     * content, all under the same entry id.
     */
    private suspend fun saveRelated(entryId: String, message: EntryPayload.MessageUpdatedPayload) {
        coreDatabase.messageDao().save(mapToDatabaseMessage(entryId, message)).also {
            logger.log(Level.INFO, "Saved message ($entryId): $it")
            saveRelated(entryId, message.updatedMessage.content)
        }
    }

    private suspend fun saveRelated(entryId: String, message: EntryPayload.MessagePayload) {
        coreDatabase.messageDao().save(mapToDatabaseMessage(entryId, message)).also {
            logger.log(Level.INFO, "Saved message ($entryId): $it")
            saveRelated(entryId, message.content)
        }
    }

    /**
     * Both token kinds store a DatabaseStreamingToken built from the token itself. A message token
     * is stored only when its token is StreamingTextFormat; any other format stores nothing.
     */
    private suspend fun saveRelated(payload: EntryPayload.StreamingTokenPayload) {
        when (val streamingToken = payload.streamingToken) {
            is StreamingToken.MessageStreamingToken -> {
                when (streamingToken.token) {
                    is StreamingTokenMessageFormat.StreamingTextFormat -> {
                        DatabaseStreamingToken(streamingToken).also { dbStreamingToken ->
                            coreDatabase.streamingTokenDao().save(dbStreamingToken).also { id ->
                                logger.log(Level.INFO, "Saved streaming token [$id]: $dbStreamingToken")
                            }
                        }
                    }
                }
            }
            is StreamingToken.StreamingTokenValidation -> {
                DatabaseStreamingToken(streamingToken).also { dbStreamingToken ->
                    coreDatabase.streamingTokenDao().save(dbStreamingToken).also { id ->
                        logger.log(Level.INFO, "Saved streaming token [$id]: $dbStreamingToken")
                    }
                }
            }
        }
    }

    /**
     * Writes the child rows for one message format under the entry id. Branch order matters: when
     * takes the first matching type, so any ChoicesFormat subtype handled specially must stay
     * above the general ChoicesFormat branch, or it would be saved as a plain option list. Formats
     * with no branch store nothing.
     */
    private suspend fun saveRelated(entryId: String, content: MessageFormat) {
        when (content) {
            is ChoicesFormat.CarouselFormat -> {
                // A carousel gets one carousel row plus its images saved as attachments, all
                // parented to the entry.
                coreDatabase.carouselDao().save(
                    DatabaseCarousel(parentId = entryId)
                )

                coreDatabase.attachmentDao().save(
                    mapToDatabaseAttachmentList(parentId = entryId, attachmentList = content.images)
                )

                // For each item, the titled item row is saved first, and the id the DAO returns
                // builds the cross reference. The option items are stored under that cross
                // reference's parentId, and only then is the cross reference itself saved. Each
                // interaction item is rebuilt as a TitleOptionItem carrying both its own title and
                // the parent item's title.
                content.items.forEach {
                    val dbItemWithInteractionCrossRef = DatabaseItemWithInteractionsCrossRef(
                        parentIdInt = coreDatabase.itemWithInteractionsDao().save(
                            DatabaseItemWithInteractions(
                                parentId = entryId,
                                title = it.titleItem.title,
                                subTitle = it.titleItem.subTitle,
                                imageId = it.titleItem.imageId,
                            )
                        )
                    )

                    coreDatabase.optionItemDao().save(
                        mapChoicesToDatabaseOptionItemsList(
                            dbItemWithInteractionCrossRef.parentId,
                            it.interactionItems.map { optionItem ->
                                OptionItem.TypedOptionItem.TitleOptionItem(
                                    optionItem.optionId,
                                    dbItemWithInteractionCrossRef.parentId,
                                    optionItem.titleItem,
                                    it.titleItem,
                                )
                            },
                            ChoicesFormat.ChoicesFormatType.Carousel,
                        )
                    )

                    coreDatabase.itemWithInteractionsCrossRefDao().save(dbItemWithInteractionCrossRef)
                }
            }
            is ChoicesFormat.ExperienceTypeFormat -> {
                // Experience type choices store their own row and then their option items, both
                // under the entry id, using the format's own type.
                val experienceTypeChoices = mapToDatabaseExperienceTypeChoices(
                    parentId = entryId,
                    choicesFormat = content,
                )

                coreDatabase.experienceTypeChoicesDao().save(experienceTypeChoices)

                coreDatabase.optionItemDao()
                    .save(
                        mapChoicesToDatabaseOptionItemsList(
                            entryId,
                            content.optionItems,
                            content.formatType,
                        )
                    )
            }
            is ChoicesFormat -> {
                // Any other choices format stores just its option items, tagged with the format
                // type.
                coreDatabase.optionItemDao()
                    .save(
                        mapChoicesToDatabaseOptionItemsList(
                            entryId,
                            content.optionItems,
                            content.formatType,
                        )
                    )
            }
            is ChoicesResponseFormat.ChoicesResponseSelectionsFormat -> {
                // Each selected option becomes a cross reference from this entry to the option's
                // id. An option that is not a SelectionsOptionItem throws ClassCastException,
                // which aborts the surrounding save.
                content.selectedOptions.map {
                    DatabaseOptionItemCrossRef(
                        parentId = entryId,
                        optionId = (it as OptionItem.SelectionsOptionItem).optionId,
                    )
                }.also {
                    coreDatabase.optionItemCrossRefDao().save(it)
                }
            }
            is ChoicesResponseFormat.ExperienceTypeFormat -> {
                mapToDatabaseExperienceTypeResponse(
                    parentId = entryId,
                    experienceTypeResponseFormat = content,
                ).also {
                    coreDatabase.experienceTypeResponseDao().save(it)
                    logger.log(Level.INFO, "Saved experience type response: ${it.id}")
                }
            }
            is StaticContentFormat.AttachmentsFormat -> {
                // All attachments are mapped and saved in one call under the entry.
                coreDatabase.attachmentDao().save(
                    mapToDatabaseAttachmentList(
                        parentId = entryId,
                        attachmentList = content.attachments,
                    )
                )
            }
            is StaticContentFormat.RichLinkFormat -> {
                // A missing image is replaced with a default RichLinkImage, so the mapping always
                // receives a file asset.
                coreDatabase.richLinkDao().save(
                    mapToDatabaseRichLink(
                        parentId = entryId,
                        fileAsset = content.image ?: FileAsset.ImageAsset.RichLinkImage(),
                        linkItem = content.linkItem,
                    )
                )
            }
            is StaticContentFormat.WebViewFormat -> {
                // The callback runs before the row is written, but the stored row is mapped from
                // content, and the callback's return value is not used here. For a
                // MutableTemplatedWebView, constructUri is called before the mapping.
                onSaveTemplatedWebView(content.templatedWebView)

                val templatedWebView = content.templatedWebView
                if (templatedWebView is MutableTemplatedWebView) {
                    templatedWebView.constructUri()
                }

                coreDatabase.webViewDao().save(
                    mapToDatabaseWebView(
                        parentId = entryId,
                        content = content,
                    )
                )
            }
            is StaticContentFormat.CancelActionFormat -> {
                coreDatabase.cancelActionDao().save(
                    mapToDatabaseCancelAction(
                        parentId = entryId,
                        content = content,
                    )
                )
            }

            is FormFormat.InputsFormat -> {
                // An inputs form stores its form row first, then one row per section.
                coreDatabase.formInputsDao().save(
                    content.asEntity(
                        parentId = entryId,
                    )
                )

                // Each section is saved under the entry, and the id returned for it becomes the
                // parent for that section's input; only SingleInputSection has child rows.
                content.sections.forEach { section ->
                    section.asEntity(parentId = entryId).also { sectionEntity ->
                        coreDatabase.singleInputSectionDao().save(sectionEntity).also { sectionId ->
                            when (section) {
                                is InputSection.SingleInputSection -> saveRelated(sectionId, section.input)
                            }
                        }
                    }
                }
            }

            is FormFormat.ExperienceTypeFormat -> {
                // An experience type form stores only its form row, with no sections or inputs.
                coreDatabase.formInputsDao().save(
                    content.asEntity(
                        parentId = entryId,
                    )
                )
            }

            is FormResponseFormat.InputsFormResponseFormat -> {
                // The response row is stored first, then one row per input value.
                coreDatabase.formResponseDao().save(
                    content.asEntity(
                        parentId = entryId,
                    )
                )

                // Each input value row is saved under the entry, and the id it returns, named
                // sectionId here, parents the selection cross references of a
                // SelectedOptionsInputValue. Selected options that are not SelectionsOptionItem
                // throw ClassCastException.
                content.inputValues.forEach { inputValue ->
                    coreDatabase.formInputValueDao().save(
                        inputValue.asEntity(
                            parentId = entryId,
                        )
                    ).also { sectionId ->
                        if (inputValue is InputValue.SelectedOptionsInputValue) {
                            val crossReferences = inputValue.selectedOptions.map {
                                DatabaseFormOptionItemSelectionCrossRef(
                                    parentId = sectionId,
                                    optionId = (it as OptionItem.SelectionsOptionItem).optionId,
                                )
                            }
                            coreDatabase.formOptionItemCrossSelectionRefDao().save(crossReferences)
                        }
                    }
                }
            }

            is FormResponseFormat.ResultFormResponseFormat -> {
                // This nested transaction makes the response row and its error or record rows
                // commit or roll back together, inside the outer save transaction. The response
                // row stores the result type with null as its third value.
                coreDatabase.withTransaction {
                    coreDatabase.formResponseDao().save(
                        DatabaseFormResponse(
                            entryId,
                            content.result.resultType,
                            null,
                        )
                    )

                    // Error results store one row per error and record results one row per record,
                    // each parented to the entry.
                    when (val result = content.result) {
                        is FormResult.FormErrorResult -> {
                            coreDatabase.formErrorDao().save(
                                result.errors.map {
                                    it.asEntity(parentId = entryId)
                                }
                            )
                        }
                        is FormResult.FormRecordsResult -> {
                            coreDatabase.formRecordResultDao().save(
                                result.records.map {
                                    it.asEntity(parentId = entryId)
                                }
                            )
                        }
                    }
                }
            }

            is FormResponseFormat.ExperienceTypeResponseFormat -> {
                coreDatabase.formResponseDao().save(
                    content.asEntity(
                        parentId = entryId,
                    )
                )
            }
            is StaticContentFormat.TextFormat -> saveRelated(entryId, content.citationContent)
            is StaticContentFormat.ExperienceTypeFormat -> {
                // The experience type message and its values are stored as one row under the
                // entry.
                val experienceType = DatabaseExperienceType(
                    parentId = entryId,
                    message = content.message,
                    values = content.values,
                )

                coreDatabase.experienceTypeDao().save(experienceType)
            }

            is StaticContentFormat.ErrorMessageFormat -> {
                // The error message row keeps the title and code, and each detail string is saved
                // as its own row. For example, three details give one message row plus three
                // DatabaseErrorDetail rows.
                val dbErrorMessage = DatabaseErrorMessage(
                    parentId = entryId,
                    title = content.title,
                    errorCode = content.errorDetails.errorCode,
                )

                coreDatabase.errorMessageDao().save(dbErrorMessage)

                content.errorDetails.errorMessages.forEach { errorDetail ->
                    coreDatabase.errorDetailDao().save(DatabaseErrorDetail(parentId = entryId, detail = errorDetail))
                }

                logger.log(Level.INFO, "Saved error message with ${content.errorDetails.errorMessages.size} error details")
            }
        }
    }

    /**
     * Saves the input row through the DAO matching the entity type that asEntity produces, keyed
     * by the section id, then saves any option items.
     */
    private suspend fun saveRelated(sectionId: Long, input: Input) {
        when (val inputEntity = input.asEntity(sectionId)) {
            is DatabaseInput.DatabaseSelectInput -> {
                coreDatabase.selectInputDao().save(inputEntity)
            }
            is DatabaseInput.DatabaseDatePickerInput -> {
                coreDatabase.datePickerInputDao().save(inputEntity)
            }
            is DatabaseInput.DatabaseTextInput -> {
                coreDatabase.textInputDao().save(inputEntity)
            }
        }

        // Only select and option picker inputs carry option items; other input types skip the
        // option write.
        val optionItems = when (input) {
            is Input.SelectInput -> input.optionItems
            is Input.OptionPickerInput -> input.optionItems
            else -> null
        }

        if (optionItems != null) {
            // The option items and the cross reference share the section id as their parent, and
            // both are written after the input row.
            DatabaseFormOptionItemCrossRef(parentId = sectionId).also {
                coreDatabase.optionItemDao().save(optionItems.asEntity(parentId = it.parentId))
                coreDatabase.formOptionItemCrossRefDao().save(it)
            }
        }
    }

    /**
     * Copies every session field into one row parented to the entry.
     */
    private suspend fun saveRelated(entryId: String, sessionStatusChangedPayload: EntryPayload.SessionStatusChangedPayload) =
        coreDatabase.sessionStatusChangedDao().save(
            DatabaseSessionStatusChanged(
                id = sessionStatusChangedPayload.id,
                sessionId = sessionStatusChangedPayload.sessionId,
                channelAddressIdentifier = sessionStatusChangedPayload.channelAddressIdentifier,
                conversationId = sessionStatusChangedPayload.conversationId,
                sessionStatus = sessionStatusChangedPayload.sessionStatus,
                sessionStartTime = sessionStatusChangedPayload.sessionStartTime,
                sessionStatusPrev = sessionStatusChangedPayload.sessionStatusPrev,
                sessionEndTime = sessionStatusChangedPayload.sessionEndTime,
                sessionEndedByRole = sessionStatusChangedPayload.sessionEndedByRole,
                parentId = entryId,
            )
        )

    /**
     * Runs the participant changed transaction under the entry id; its result is what the
     * dispatcher returns for this payload.
     */
    private suspend fun saveRelated(entryId: String, participantChanged: EntryPayload.ParticipantChangedPayload) =
        coreDatabase.withTransaction(
            participantChangedTransaction(
                participantChanged = participantChanged,
                parentId = entryId,
            )
        )

    /**
     * Null citation content stores nothing. Otherwise the citation rows are written in their own
     * nested transaction, parented to the entry; this is the only related write for a text format.
     */
    private suspend fun saveRelated(entryId: String, citationContent: CitationContent?) {
        citationContent?.let {
            coreDatabase.withTransaction(
                citationTransaction(
                    citationContent = it,
                    parentId = entryId,
                )
            )
        }
    }

    companion object {
        /**
         * Builds the store; the default onSaveTemplatedWebView returns its argument unchanged.
         */
        fun create(
            context: Context,
            conversationStore: ConversationStore,
            onSaveTemplatedWebView: suspend (templatedWebView: TemplatedWebView) -> TemplatedWebView = { it },
        ): InternalConversationEntryStore {
            return InternalConversationEntryStore(
                context = context,
                conversationStore = conversationStore,
                onSaveTemplatedWebView = onSaveTemplatedWebView,
            )
        }
    }
}
