/*
 * Extension properties on chat feed models turn progress, typing and queue-position indicators
 * into display and accessibility strings drawn from string resources, and map conversation entries
 * to internal feed entries. The Composable getters can only be read during composition, since they
 * call stringResource. progressIndicatorText first defers to queuePositionText and otherwise picks
 * wording from the participant count. accessibilityText switches on the payload type and yields
 * null for inactive or unhandled indicators.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry

/**
 * An entry that is already internal is returned as is. Otherwise its asChatFeedEntry result is
 * used if that is internal, and anything else is wrapped in IgnoredEntryModel, so the result is
 * never null.
 */
internal val ChatFeedEntry.ConversationEntryModel.asInternalModel: InternalChatFeedEntry
    get() = when (this) {
        is InternalChatFeedEntry -> this
        else -> (this.asChatFeedEntry as? InternalChatFeedEntry) ?: InternalChatFeedEntry.IgnoredEntryModel(this)
    }

/**
 * Returns this [ProgressIndicatorModel] converted to the inactive state.
 */
val ChatFeedEntry.ProgressIndicatorModel.toInactive get() = ChatFeedEntry.ProgressIndicatorModel(this, emptyList())

@get:Composable
val ChatFeedEntry.ProgressIndicatorModel.accessibilityText
    get() = when (val indicatorPayload = payload) {
        is EntryPayload.ProgressIndicatorPayload ->
            if (isActive) {
                // Announces the participants together with the indicator's own progress message
                // text.
                stringResource(
                    R.string.smi_progress_indicator_message_accessibility,
                    participants.defaultJoinToString(),
                    indicatorPayload.progressIndicator.progressMessage.text,
                )
            } else {
                // Inactive progress indicators yield no accessibility text.
                null
            }

        is EntryPayload.TypingStartedIndicatorPayload -> typingIndicatorAccessibilityText
        is EntryPayload.TypingStoppedIndicatorPayload -> stringResource(
            R.string.smi_typing_indicator_stop_accessibility,
            participants.defaultJoinToString(),
        )

        is EntryPayload.QueuePositionPayload ->
            if (isActive) {
                // The position is formatted exactly as received from the payload.
                stringResource(
                    R.string.smi_progress_indicator_queue_position,
                    indicatorPayload.position,
                )
            } else {
                null
            }
        else -> null
    }

/**
 * Unlike accessibilityText, this always returns a string: start wording when active and stop
 * wording otherwise, both naming the participants.
 */
@get:Composable
val ChatFeedEntry.ProgressIndicatorModel.typingIndicatorAccessibilityText: String
    get() = if (isActive) {
        stringResource(
            R.string.smi_typing_indicator_start_accessibility,
            participants.defaultJoinToString(),
        )
    } else {
        stringResource(
            R.string.smi_typing_indicator_stop_accessibility,
            participants.defaultJoinToString(),
        )
    }

@get:Composable
val ChatFeedEntry.ProgressIndicatorModel.queuePositionText: String?
    get() {
        // Positions are displayed starting at 1.
        val position = (payload as? EntryPayload.QueuePositionPayload)?.position?.coerceAtLeast(minimumValue = 1)
        // For example, a payload position of 0 or -3 is shown as 1. A non-queue payload gives
        // null, so progressIndicatorText falls through to the participant-based wording.
        return position?.let { stringResource(R.string.smi_progress_indicator_queue_position, it) }
    }

/**
 * Gets the corresponding [String] text to show for the progress indicator.
 */
@get:Composable
val ChatFeedEntry.ProgressIndicatorModel.progressIndicatorText: String
    get() = queuePositionText ?: when {
        // A single participant gets the ProgressIndicator payload's message first. If that is
        // missing, or the participant is a chatbot, the bot wording is used; otherwise the
        // single-participant wording.
        participants.size == 1 -> {
            val displayName = participants.first().displayName
            when {
                // When the message text is absent, the bot wording is used here whatever the
                // participant's role.
                entryType == ConversationEntryType.ProgressIndicator ->
                    (payload as? EntryPayload.ProgressIndicatorPayload)?.progressIndicator?.progressMessage?.text
                        ?: stringResource(R.string.smi_progress_indicator_bot, displayName)
                participants.first().roleType == ParticipantRoleType.Chatbot ->
                    stringResource(R.string.smi_progress_indicator_bot, displayName)
                else ->
                    stringResource(R.string.smi_progress_indicator_single_participant, displayName)
            }
        }
        // Two participants are named in list order. Zero participants, or three or more, fall to
        // the generic multiple-participants string.
        participants.size == 2 ->
            stringResource(
                R.string.smi_progress_indicator_two_participants,
                participants[0].displayName,
                participants[1].displayName,
            )
        else -> stringResource(R.string.smi_progress_indicator_multiple_participants)
    }

/**
 * Returns true if any participant of this [ProgressIndicatorModel] is an agent.
 */
val ChatFeedEntry.ProgressIndicatorModel.containsAgent get() = participants.any { it.roleType == ParticipantRoleType.Agent }
