/*
 * Saves a conversation through the repository's conversation store and returns the saved
 * conversation. Whether a remote configuration was given decides which pre-chat fields and terms
 * are stored.
 */
package com.salesforce.android.smi.core.internal.data.repository

import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import java.util.UUID

internal suspend fun ConversationRepository.saveConversation(remoteConfiguration: RemoteConfiguration?, preChatFields: List<PreChatField>, hiddenPreChatFields: List<PreChatField>, conversationId: UUID, participants: List<CoreParticipant>): Conversation {
    // When a remote configuration is present, the preChatFields and hiddenPreChatFields arguments
    // are not used. Without one, the terms and conditions passed to the store are null.
    return conversationStore.save(
        conversationId,
        participants,
        // Pre-chat fields come from the remote configuration when present, otherwise from the given lists
        if (remoteConfiguration != null) getCombinedPreChatFields(remoteConfiguration) else getCombinedPreChatFields(preChatFields, hiddenPreChatFields),
        remoteConfiguration?.termsAndConditions
    )
}
