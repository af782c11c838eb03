// Stand-in for the messaging SDK's entry payload tree (SDK not served by any registry); shapes follow the JSON adapters in src.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries.ParticipantChangedEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.context.SessionContext
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ProgressIndicatorFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingWorkType
import java.util.UUID

sealed class EntryPayload {
    abstract val id: String

    data class MessagePayload(
        override val id: String,
        val abstractMessage: Message,
        val messageReason: MessageReason? = null,
        val replacesIdentifier: String? = null,
        val wasRevised: Boolean? = null,
        val reply: Message? = null,
    ) : EntryPayload() {
        val content: MessageFormat
            get() = abstractMessage.content
    }

    data class MessageUpdatedPayload(override val id: String, val updatedMessage: Message) : EntryPayload()

    data class RoutingResultPayload(
        override val id: String,
        val recordId: String?,
        val failureType: RoutingFailureType,
        val routingType: RoutingType,
        val failureReason: String? = null,
        val estimatedWaitTime: EstimatedWaitTime? = null,
    ) : EntryPayload() {
        var isEwtAvailable: Boolean = estimatedWaitTime != null
    }

    data class RoutingWorkResultPayload(override val id: String, val workType: RoutingWorkType) : EntryPayload()

    data class SessionStatusChangedPayload(
        override val id: String,
        val sessionId: String,
        val channelAddressIdentifier: String,
        val conversationId: UUID,
        val sessionStatus: SessionStatus,
        val sessionStartTime: Long,
        val sessionStatusPrev: SessionStatus? = null,
        val sessionEndTime: Long? = null,
        val sessionEndedByRole: String? = null,
    ) : EntryPayload()

    data class ParticipantChangedPayload(override val id: String, val changes: List<ParticipantChangedEntry>) : EntryPayload() {
        val entries: List<ParticipantChangedEntry>
            get() = changes
    }

    data class StreamingTokenPayload(
        override val id: String,
        val streamingToken: StreamingToken,
        val messageStreamingTokens: List<StreamingToken> = listOf(streamingToken),
    ) : EntryPayload() {
        /** The message's text so far: its text tokens in sequence order. */
        val text: String
            get() = messageStreamingTokens.filterIsInstance<StreamingToken.MessageStreamingToken>()
                .sortedBy { it.sequenceNumber }
                .joinToString("") { (it.token as? StaticContentFormat.TextFormat)?.text.orEmpty() }
    }

    data class QueuePositionPayload(
        override val id: String,
        val pendingServiceRoutingId: String? = null,
        val workItemId: String,
        val position: Int,
    ) : EntryPayload()

    data class SessionContextPayload(override val id: String, val sessionContext: SessionContext) : EntryPayload()

    data class ProgressIndicatorPayload(override val id: String, val progressIndicator: ProgressIndicator) : EntryPayload() {
        data class ProgressIndicator(val progressMessage: ProgressIndicatorFormat.Text)
    }

    data class TypingIndicatorPayload(override val id: String, val timestamp: Long = System.currentTimeMillis()) : EntryPayload()

    data class TypingStartedIndicatorPayload(override val id: String, val timestamp: Long = System.currentTimeMillis()) : EntryPayload()

    data class TypingStoppedIndicatorPayload(override val id: String, val timestamp: Long = System.currentTimeMillis()) : EntryPayload()

    data class AcknowledgeDeliveryPayload(override val id: String, val acknowledgedConversationEntryIdentifier: String) : EntryPayload()

    data class AcknowledgeReadPayload(override val id: String, val acknowledgedConversationEntryIdentifier: String) : EntryPayload()

    data class CloseConversationPayload(override val id: String) : EntryPayload()

    data class UnknownEntryPayload(override val id: String) : EntryPayload()
}

enum class ConversationEntryType {
    Message, MessageUpdated, RoutingResult, RoutingWorkResult, SessionStatusChanged, ParticipantChanged,
    StreamingToken, QueuePosition, SessionContext, ProgressIndicator, TypingIndicator, TypingStartedIndicator,
    TypingStoppedIndicator, AcknowledgeDelivery, AcknowledgeRead, CloseConversation, UnknownEntry,
}

enum class MessageReason { AutomatedResponse, Unknown }
