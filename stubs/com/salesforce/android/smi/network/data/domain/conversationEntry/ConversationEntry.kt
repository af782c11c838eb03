// Stand-in for the messaging SDK's conversation entry model (SDK not served by any registry).
package com.salesforce.android.smi.network.data.domain.conversationEntry

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.NetworkError
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingToken
import com.salesforce.android.smi.network.data.domain.participant.Participant
import java.util.UUID

interface ConversationEntry {
    val senderDisplayName: String
    val conversationId: UUID
    val sender: Participant
    val payload: EntryPayload
    val entryType: ConversationEntryType
    val identifier: String
    val entryId: String
    val timestamp: Long
    val status: ConversationEntryStatus
    val error: NetworkError?
}

data class CoreConversationEntry(
    override val senderDisplayName: String,
    override val conversationId: UUID,
    override val sender: Participant,
    override val payload: EntryPayload,
    override val entryType: ConversationEntryType,
    override val identifier: String = UUID.randomUUID().toString(),
    val transcriptedTimestamp: Long? = null,
    override val timestamp: Long = System.currentTimeMillis(),
    override val status: ConversationEntryStatus = ConversationEntryStatus.Sending,
    override val error: NetworkError? = null,
) : ConversationEntry {
    override val entryId: String
        get() = payload.id
}

enum class ConversationEntryStatus(val value: Int) {
    Sending(0), Sent(1), Delivered(2), Read(3), Error(4), PreconditionFailedError(5);

    companion object {
        fun fromValue(value: Int): ConversationEntryStatus = entries.firstOrNull { it.value == value } ?: Error
    }
}

/** The message an entry carries: the new one of an update, else the payload's own. */
fun getMessage(entry: ConversationEntry): Message? = when (val payload = entry.payload) {
    is EntryPayload.MessagePayload -> payload.abstractMessage
    is EntryPayload.MessageUpdatedPayload -> payload.updatedMessage
    else -> null
}

val ConversationEntry.message: Message?
    @JvmName("messageOf") get() = getMessage(this)

val ConversationEntry.streamingToken: StreamingToken?
    get() = (payload as? EntryPayload.StreamingTokenPayload)?.streamingToken
