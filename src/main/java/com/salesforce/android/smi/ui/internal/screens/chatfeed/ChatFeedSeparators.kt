package com.salesforce.android.smi.ui.internal.screens.chatfeed

import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.DateUtils
import com.salesforce.android.smi.ui.internal.common.domain.extensions.hasCompletedFields
import com.salesforce.android.smi.ui.internal.common.domain.extensions.hasVisiblePreChat
import com.salesforce.android.smi.ui.internal.common.domain.extensions.isTermsAndConditionsEnabled

import java.util.Date

// Logic for separator views used in the Chat Feed.
internal class ChatFeedSeparators(
    private val dateBreakThreshold: Int = DATE_BREAK_THRESHOLD,
    private val dateBreakLatestThreshold: Int = DATE_BREAK_LATEST_THIS_SESSION_THRESHOLD,
    private val footerBreakThreshold: Int = MINUTE_IN_SECONDS * 2,
    private val openedTimestamp: Long = Date().time,
) {
    /**
     * Inserts the Date Break Header Card
     * if the message is entering a new day from the previous message.
     *
     * Logic for a date break:
     * Any message that occurs on a different calendar day from the previous message.
     * A message from today that occurred at least `dateBreakLatestThreshold` seconds after the Chat Feed was opened
     * and at least `dateBreakThreshold` seconds after the previous message.
     *
     * Returns a `ChatFeedEntry.DateBreakModel` object, or `null` if no break is needed.
     */
    fun insertDateBreakHeader(
        previousMessage: ChatFeedEntry?,
        currentMessage: ChatFeedEntry?,
    ): ChatFeedEntry? {
        return when {
            currentMessage == null -> null
            previousMessage == null -> null
            DateUtils.isDifferentCalendarDay(previousMessage.timestamp, currentMessage.timestamp) -> ChatFeedEntry.DateBreakModel(currentMessage.timestamp)
            // The same-day rule only applies when the previous entry is from today and needs both
            // gaps, e.g. 3600 seconds after opening and 3600 after the previous entry with the
            // defaults.
            DateUtils.isToday(previousMessage.timestamp) &&
                DateUtils.differenceInSeconds(currentMessage.timestamp, openedTimestamp) >= dateBreakLatestThreshold &&
                DateUtils.differenceInSeconds(previousMessage.timestamp, currentMessage.timestamp) >= dateBreakThreshold -> ChatFeedEntry.DateBreakModel(currentMessage.timestamp)

            else -> null
        }
    }

    /**
     * Inserts the formatted Pre-chat submission card
     * if there is a timestamp between the previous and the current entries.
     */
    fun insertPreChatSubmissionCard(
        previousMessage: ChatFeedEntry?,
        currentMessage: ChatFeedEntry?,
        conversation: Conversation
    ): ChatFeedEntry.PreChatReceiptModel? {
        // A submission card shows only when the conversation has a visible, completed pre-chat
        // form or terms and conditions enabled; otherwise the function returns null before any
        // timestamp is compared.
        val preChatSubmissionTimestamp = (conversation.hasVisiblePreChat && conversation.hasCompletedFields
            || conversation.isTermsAndConditionsEnabled()).takeIf { it }?.let {
                // A missing submission time becomes 0L, so with no previous entry the card is
                // placed before the first entry, since 0 is at or below any real timestamp.
                conversation.preChatSubmissionTimestamp ?: 0L
        } ?: return null

        // The comparison is strict: a submission at the same instant as the previous entry goes
        // after the current entry, so one card cannot sit on both sides of the same timestamp.
        val isAfterOrEqualToPreviousEntry = previousMessage?.timestamp?.let { preChatSubmissionTimestamp > it } ?: true
        // A null current entry means the end of the feed, so a submission later than every entry
        // is still placed after the last one.
        val equalOrBeforeCurrentEntry = currentMessage?.timestamp?.let { preChatSubmissionTimestamp <= it } ?: true

        return if (isAfterOrEqualToPreviousEntry && equalOrBeforeCurrentEntry) {
            ChatFeedEntry.PreChatReceiptModel(preChatSubmissionTimestamp)
        } else {
            null
        }
    }

    /**
     * Sets the lastInGroup property on the previous conversation entry
     * based on the direction, sender, status and time between the two entries.
     */
    fun groupConversationEntries(
        previousMessage: InternalChatFeedEntry.ComposedEntryModel?,
        currentMessage: InternalChatFeedEntry.ComposedEntryModel?
    ) {
        when {
            previousMessage != null &&
                !previousMessage.isOutboundEntry &&
                currentMessage != null &&
                !currentMessage.isOutboundEntry &&
                previousMessage.sender.subject != currentMessage.sender.subject -> {
                previousMessage.isLastInGroup = true
            }

            // An outbound entry that failed always ends its group, whatever follows, so an error
            // entry never shares a group with the next entry.
            previousMessage != null &&
                previousMessage.isOutboundEntry &&
                previousMessage.status == ConversationEntryStatus.Error -> {
                previousMessage.isLastInGroup = true
            }

            // A failed outbound entry is set apart from the outbound entry before it as well.
            previousMessage != null &&
                previousMessage.isOutboundEntry &&
                currentMessage != null &&
                currentMessage.isOutboundEntry &&
                currentMessage.status == ConversationEntryStatus.Error -> {
                previousMessage.isLastInGroup = true
            }

            // A change of direction ends the group; a null current entry means the previous entry
            // is last in the feed.
            previousMessage != null &&
                previousMessage.isOutboundEntry &&
                (currentMessage == null || !currentMessage.isOutboundEntry) -> {
                previousMessage.isLastInGroup = true
            }

            previousMessage != null &&
                !previousMessage.isOutboundEntry &&
                (currentMessage == null || currentMessage.isOutboundEntry) -> {
                previousMessage.isLastInGroup = true
            }

            // Entries in the same direction split once the gap exceeds footerBreakThreshold, 120
            // seconds by default.
            previousMessage != null &&
                previousMessage.isOutboundEntry &&
                currentMessage != null &&
                currentMessage.isOutboundEntry &&
                DateUtils.differenceInSeconds(previousMessage.timestamp, currentMessage.timestamp) > footerBreakThreshold -> {
                previousMessage.isLastInGroup = true
            }

            previousMessage != null &&
                !previousMessage.isOutboundEntry &&
                currentMessage != null &&
                !currentMessage.isOutboundEntry &&
                DateUtils.differenceInSeconds(previousMessage.timestamp, currentMessage.timestamp) > footerBreakThreshold -> {
                previousMessage.isLastInGroup = true
            }

            else -> {
                // Reached only when no rule above marked a break, so the flag is cleared each
                // pass; an entry that earlier ended a group loses the flag once a matching entry
                // follows it.
                previousMessage?.isLastInGroup = false
            }
        }
    }

    companion object {
        private const val MINUTE_IN_SECONDS = 60
        /**
         * Both date break thresholds are in seconds: 3600 is one hour.
         */
        private const val DATE_BREAK_THRESHOLD = 3600
        private const val DATE_BREAK_LATEST_THIS_SESSION_THRESHOLD = 3600
    }
}
