// Stand-in for the messaging SDK's core events (SDK not served by any registry).
package com.salesforce.android.smi.core.events

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry

sealed interface CoreEvent {
    sealed interface ConversationEvent : CoreEvent {
        val conversationEntry: ConversationEntry

        data class Entry(override val conversationEntry: ConversationEntry) : ConversationEvent
        data class QueuePosition(override val conversationEntry: ConversationEntry) : ConversationEvent
        data class ProgressIndicator(override val conversationEntry: ConversationEntry) : ConversationEvent
    }
}
