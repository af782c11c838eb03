// Stand-in for the messaging service's storage: conversations are kept on this machine, with no server and no agent.
package com.salesforce.android.smi.core.internal

import com.salesforce.android.smi.core.events.CoreEvent
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import java.util.UUID
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal data class LocalConversation(
    val entries: List<CoreConversationEntry> = emptyList(),
    val endedAt: Long? = null,
    val preChatSubmissionTimestamp: Long? = null,
)

internal object LocalConversationStore {
    val conversations = MutableStateFlow<Map<UUID, LocalConversation>>(emptyMap())
    val events = MutableSharedFlow<Pair<UUID, CoreEvent>>(extraBufferCapacity = 64)
    var deviceToken: String? = null

    fun update(conversationId: UUID, change: (LocalConversation) -> LocalConversation) =
        conversations.update { it + (conversationId to change(it[conversationId] ?: LocalConversation())) }

    /** Stores the entry (replacing one with the same identifier) as accepted, and announces it. */
    fun save(entry: CoreConversationEntry): CoreConversationEntry {
        // Every saved entry is marked Sent at once, while in the SDK an entry stays Sending until
        // the service accepts it and turns to Error if sending fails.
        val stored = entry.copy(status = ConversationEntryStatus.Sent, transcriptedTimestamp = System.currentTimeMillis())
        update(entry.conversationId) { conversation ->
            conversation.copy(entries = conversation.entries.filterNot { it.identifier == entry.identifier } + stored)
        }
        events.tryEmit(entry.conversationId to CoreEvent.ConversationEvent.Entry(stored))
        return stored
    }

    fun clear() {
        conversations.value = emptyMap()
        deviceToken = null
    }
}
