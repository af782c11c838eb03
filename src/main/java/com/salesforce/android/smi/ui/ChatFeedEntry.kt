package com.salesforce.android.smi.ui

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.ui.internal.common.domain.extensions.senderWithDisplayName
import java.util.UUID

/** Base class for all [ChatFeedEntry] to be bound to the [MessagingStripes] */
interface ChatFeedEntry {
    /**
     * Returns unique keyed ID based on the [ChatFeedEntry]
     *
     * @return [String] Unique ID based on the [ChatFeedEntry]
     */
    val keyId: String

    /**
     * Returns the timestamp in milliseconds from the epoch when this event occurred.
     *
     * This is the time it occurred at the server, which will generally vary from the device clock.
     *
     * @return [Long] timestamp in milliseconds from the epoch
     **/
    val timestamp: Long

    /**
     * Represents a [ConversationEntry] for the model during a given conversation.
     *
     * @property isLastInGroup [Boolean] Flag is set to `true` if the [ConversationEntry] is the
     * last in the group.
     * @property isOutboundEntry [Boolean] Flag is set to `true` if the [ConversationEntry] was sent
     * from the local user.
     * @property isUnread [Boolean] Flag is set to `true` if the [ConversationEntry] has not been
     * read yet.
     */
    open class ConversationEntryModel(conversationEntry: ConversationEntry) : ConversationEntry by conversationEntry, ChatFeedEntry {
        /**
         * Delegation covers every ConversationEntry member, but contentType and keyId are
         * overridden because ChatFeedEntry declares them too.
         */
        override val contentType: String = conversationEntry.entryType.name
        override val keyId: String = conversationEntry.identifier
        /**
         * Defaults to true. Only this flag is mutable, so grouping can be recomputed after
         * construction.
         */
        var isLastInGroup = true
        val isOutboundEntry = conversationEntry.sender.isLocal
        /**
         * Only inbound Message entries that are not Read count as unread. Typing or other event
         * types never do.
         */
        val isUnread = !isOutboundEntry &&
                conversationEntry.status != ConversationEntryStatus.Read &&
                conversationEntry.entryType == ConversationEntryType.Message
    }

    /**
     * Represents a [ConversationEntry] for the model during a given conversation.
     *
     * @property isActive [Boolean] Flag is set to `true` if there are any typing entries.
     * @property participants list of participants with their display names.
     */
    open class TypingIndicatorModel(
            conversationEntry: ConversationEntry,
            private val entries: List<ConversationEntry>,
    ) : ConversationEntry by conversationEntry, ChatFeedEntry {
        /**
         * An empty entries list marks the indicator inactive.
         */
        val isActive = entries.isNotEmpty()
        val participants = entries.map { it.senderWithDisplayName }
        override val contentType = conversationEntry.entryType.name
        /**
         * The active state is part of the key, so one entry has distinct keys when active and
         * inactive, e.g. "abc-true" versus "abc-false".
         */
        override val keyId = "${conversationEntry.identifier}-$isActive"
        override val timestamp = conversationEntry.timestamp
    }

    /**
     * Represents a [ConversationEntry] for the model during a given conversation.
     *
     * @property isTypingIndicatorEntry [Boolean] Flag is set to `true` if the [ConversationEntry] should be considered
     * a typing indicator entry.
     */
    open class ProgressIndicatorModel(
        conversationEntry: ConversationEntry,
        entries: List<ConversationEntry> = if (conversationEntry.entryType == ConversationEntryType.QueuePosition) {
            /**
             * A QueuePosition entry counts as its own entry, so the indicator is active. Any other
             * type gets an empty list and is inactive.
             */
            listOf(conversationEntry)
        } else {
            listOf()
        }
    ) : TypingIndicatorModel(conversationEntry, entries) {
        // This getter reads entryType from the delegated entry on each access rather than caching
        // it.
        val isTypingIndicatorEntry: Boolean
            get() = entryType == ConversationEntryType.TypingIndicator ||
                    entryType == ConversationEntryType.TypingStartedIndicator ||
                    entryType == ConversationEntryType.TypingStoppedIndicator
    }

    /**
     * Represents a date break model for the messaging stripe
     */
    open class DateBreakModel(override val timestamp: Long) : ChatFeedEntry {
        final override val contentType: String = "DateBreakHeader"
        /**
         * A random UUID gives each instance a distinct key, even for equal timestamps, so keys do
         * not persist across re-creation.
         */
        override val keyId: String = "${contentType}-${UUID.randomUUID()}"
    }

    /**
     * Represents a static pre-chat receipt model for the messaging stripe
     */
    open class PreChatReceiptModel(override val timestamp: Long) : ChatFeedEntry {
        final override val contentType: String = "PreChatReceipt"
        /**
         * Keys are random per instance, as in DateBreakModel.
         */
        override val keyId: String = "${contentType}-${UUID.randomUUID()}"
    }

    /**
     * Gets the Messaging Stripe content item ID.
     *
     * This ID is what glues this item to a particular content view.
     * Multiple items maybe be the same id as content type.
     */
    val contentType: String
}
