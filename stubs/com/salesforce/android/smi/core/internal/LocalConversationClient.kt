// Stand-in for the messaging SDK's conversation client: what is sent is stored on this machine and comes back through the entry flows.
package com.salesforce.android.smi.core.internal

import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.core.PreChatValuesProvider
import com.salesforce.android.smi.core.events.CoreEvent
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversation.CoreConversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import com.salesforce.android.smi.common.internal.util.FileUtil
import java.io.File
import java.io.InputStream
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * Nothing sent here gets an agent reply, a delivery receipt or a read receipt, unlike the SDK's
 * conversation client, which gets those from the messaging service; so after saving, only
 * markAsRead changes an entry's status.
 */
internal class LocalConversationClient(
    override val conversationId: UUID,
    private val developerName: String,
    private val hiddenPreChatValuesProvider: () -> PreChatValuesProvider?,
) : ConversationClient {
    private val localParticipant = CoreParticipant(subject = "local", isLocal = true, roleType = ParticipantRoleType.EndUser)

    private val stored: Flow<LocalConversation> =
        LocalConversationStore.conversations.map { it[conversationId] ?: LocalConversation() }

    override val conversation: Flow<Result<Conversation>> = stored.map { Result.Success(it.asConversation()) }

    override val events: Flow<CoreEvent> =
        LocalConversationStore.events.filter { it.first == conversationId }.map { it.second }

    /** Newest first, as the chat feed reads its pages. */
    override fun conversationEntriesPaged(): Flow<Result<PagingData<ConversationEntry>>> =
        stored.map { conversation ->
            // The whole conversation is one page: nothing more is loading at either end.
            val complete = LoadStates(LoadState.NotLoading(true), LoadState.NotLoading(true), LoadState.NotLoading(true))
            Result.Success(PagingData.from<ConversationEntry>(conversation.entries.sortedByDescending { it.timestamp }, complete))
        }

    override suspend fun conversationEntries(limit: Int): Result<List<ConversationEntry>> =
        Result.Success(current().entries.sortedByDescending { it.timestamp }.take(limit))

    override suspend fun sendMessage(message: String): Result<ConversationEntry> =
        send(Message.StaticContentMessage(id = newId(), content = StaticContentFormat.TextFormat(message)))

    override suspend fun sendReply(reply: OptionItem): Result<ConversationEntry> {
        val value = ((reply as? OptionItem.TypedOptionItem.TitleOptionItem)?.titleItem?.title)
            ?: (reply as? OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem)?.title
        val selection = OptionItem.SelectionsOptionItem(reply.optionId, reply.entryId, value)
        return send(
            Message.ChoicesResponseMessage(
                id = newId(),
                inReplyToMessageId = reply.entryId,
                content = ChoicesResponseFormat.ChoicesResponseSelectionsFormat(listOf(selection)),
            )
        )
    }

    override suspend fun sendForm(form: Message.FormMessage): Result<ConversationEntry> = send(form)

    override suspend fun sendCancel(entry: ConversationEntry): Result<ConversationEntry> =
        send(Message.StaticContentMessage(id = newId(), content = StaticContentFormat.CancelActionFormat(entry.identifier)))

    override suspend fun sendFile(file: File, message: String?): Result<ConversationEntry>? {
        if (!file.exists()) return null
        val mimeType = FileUtil.getMimeType(file) ?: "application/octet-stream"
        val id = newId()
        val asset = when {
            FileUtil.isPdf(mimeType) -> FileAsset.PdfAsset(id, url = file.toURI().toString(), name = file.name, file = file, fileMimeType = mimeType)
            FileUtil.isImage(mimeType) -> FileAsset.ImageAsset(id, url = file.toURI().toString(), name = file.name, file = file, fileMimeType = mimeType)
            else -> FileAsset.GenericAsset(id, url = file.toURI().toString(), name = file.name, file = file, mimeType = mimeType)
        }
        return send(Message.StaticContentMessage(id = newId(), content = StaticContentFormat.AttachmentsFormat(message, listOf(asset))))
    }

    override suspend fun retryEntry(entry: ConversationEntry): Result<ConversationEntry> =
        (entry as? CoreConversationEntry)?.let { Result.Success(LocalConversationStore.save(it)) }
            ?: Result.Error(IllegalArgumentException("Not an entry of this conversation"))

    override suspend fun retryEntry(entry: ConversationEntry, remoteConfiguration: RemoteConfiguration?): Result<ConversationEntry> =
        retryEntry(entry)

    /** No one is on the other side to see typing. */
    override suspend fun sendTypingEvent(): Result<Unit> = Result.Success(Unit)

    override suspend fun markAsRead(entry: ConversationEntry): Result<Unit> {
        LocalConversationStore.update(conversationId) { conversation ->
            conversation.copy(entries = conversation.entries.map {
                if (it.identifier == entry.identifier) it.copy(status = ConversationEntryStatus.Read) else it
            })
        }
        return Result.Success(Unit)
    }

    override suspend fun submitRemoteConfiguration(remoteConfiguration: RemoteConfiguration, createConversationOnSubmit: Boolean): Result<Unit> {
        // createConversationOnSubmit is ignored and the pre-chat values go nowhere but the
        // hidden-values provider, whereas the SDK submits them to the service and, when that flag
        // is set, creates the conversation there.
        val hiddenFields = remoteConfiguration.forms.firstOrNull()?.hiddenFormFields.orEmpty()
        hiddenPreChatValuesProvider()?.setValues(hiddenFields)
        LocalConversationStore.update(conversationId) { it.copy(preChatSubmissionTimestamp = System.currentTimeMillis()) }
        return Result.Success(Unit)
    }

    /** The transcript the messaging service renders: here a plain PDF of the conversation kept on this device. */
    override suspend fun retrieveTranscript(): Result<InputStream> =
        Result.Success(TranscriptPdf.write("Chat transcript", current().entries).inputStream())

    /** Ends the conversation, and the service says so in it, as its system message. */
    override suspend fun endSession(): Result<Unit> {
        if (current().endedAt != null) return Result.Success(Unit)
        LocalConversationStore.update(conversationId) { it.copy(endedAt = System.currentTimeMillis()) }
        LocalConversationStore.save(
            CoreConversationEntry(
                senderDisplayName = "",
                conversationId = conversationId,
                sender = CoreParticipant(subject = "system", isLocal = false, roleType = ParticipantRoleType.System),
                payload = EntryPayload.MessagePayload(newId(), Message.StaticContentMessage(newId(), content = StaticContentFormat.TextFormat("The conversation has been ended"))),
                entryType = ConversationEntryType.Message,
            )
        )
        return Result.Success(Unit)
    }

    private suspend fun send(message: Message): Result<ConversationEntry> {
        val entry = CoreConversationEntry(
            senderDisplayName = "",
            conversationId = conversationId,
            sender = localParticipant,
            payload = EntryPayload.MessagePayload(id = newId(), abstractMessage = message),
            entryType = ConversationEntryType.Message,
            status = ConversationEntryStatus.Sending,
        )
        return Result.Success(LocalConversationStore.save(entry))
    }

    private fun current() = LocalConversationStore.conversations.value[conversationId] ?: LocalConversation()

    private fun newId() = UUID.randomUUID().toString()

    private fun LocalConversation.asConversation() = CoreConversation(
        identifier = conversationId,
        developerName = developerName,
        participants = listOf(localParticipant),
        createdAt = entries.minOfOrNull { it.timestamp },
        endedAt = endedAt,
        outboundHighWatermarkEntry = entries.lastOrNull { it.status == ConversationEntryStatus.Read },
        activeParticipants = listOf(localParticipant),
        lastActivity = entries.maxByOrNull { it.timestamp },
        preChatSubmissionTimestamp = preChatSubmissionTimestamp,
    )
}
