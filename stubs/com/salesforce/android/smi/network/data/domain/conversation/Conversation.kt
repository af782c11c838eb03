// Stand-in for the messaging SDK's conversation model (SDK not served by any registry).
package com.salesforce.android.smi.network.data.domain.conversation

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.participant.Participant
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import java.util.UUID

interface Conversation {
    val identifier: UUID
    val developerName: String
    val participants: List<Participant>
    val createdAt: Long?
    val endedAt: Long?
    val inboundHighWatermarkEntry: ConversationEntry?
    val outboundHighWatermarkEntry: ConversationEntry?
    val preChatFields: List<PreChatField>
    val activeParticipants: List<Participant>
    val lastActivity: ConversationEntry?
    val preChatSubmissionTimestamp: Long?
    val termsAndConditions: TermsAndConditions?
    val unreadMessages: Int
    val unreadMessageCount: Int
        get() = unreadMessages
    val status: ConversationStatus
        get() = if (endedAt == null) ConversationStatus.Open else ConversationStatus.Closed
}

data class CoreConversation(
    override val identifier: UUID,
    override val developerName: String,
    override val participants: List<Participant> = emptyList(),
    override val createdAt: Long? = null,
    override val endedAt: Long? = null,
    override val inboundHighWatermarkEntry: ConversationEntry? = null,
    override val outboundHighWatermarkEntry: ConversationEntry? = null,
    override val preChatFields: List<PreChatField> = emptyList(),
    override val activeParticipants: List<Participant> = emptyList(),
    override val lastActivity: ConversationEntry? = null,
    override val preChatSubmissionTimestamp: Long? = null,
    override val termsAndConditions: TermsAndConditions? = null,
    override val unreadMessages: Int = 0,
) : Conversation

enum class ConversationStatus { Open, Closed }
