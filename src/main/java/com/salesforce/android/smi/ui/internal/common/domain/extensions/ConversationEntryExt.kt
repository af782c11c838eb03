/*
 * Turns conversation entries into what the chat feed shows: a sender label, plain preview text,
 * localized text wrapped in SMIStringResource, and a sorting into composed, automated or ignored
 * feed models. The text property branches on the payload type and hands off to private helpers for
 * message, participant-change and routing-result entries. Those helpers read Android string
 * resources through stringResource, so they can run only inside a composition. rawText gives the
 * unlocalized text for most message formats, and getMessageText falls back to it. No state is
 * shared, and each property recomputes its value from the entry every time it is read.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.getMessage
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload.AcknowledgeDeliveryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload.AcknowledgeReadPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload.CloseConversationPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload.MessagePayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload.MessageUpdatedPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload.ParticipantChangedPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload.ProgressIndicatorPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload.QueuePositionPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload.RoutingResultPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload.RoutingWorkResultPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload.SessionContextPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload.SessionStatusChangedPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload.StreamingTokenPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload.TypingIndicatorPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload.TypingStartedIndicatorPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload.TypingStoppedIndicatorPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload.UnknownEntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.RoutingType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.AttachmentType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.participant.Participant
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry.AutomatedEntryModel
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry.ComposedEntryModel
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry.IgnoredEntryModel
import com.salesforce.android.smi.ui.internal.common.domain.DateUtils
import com.salesforce.android.smi.ui.internal.common.domain.extensions.SMIStringResource.Companion.toStringResource

/**
 * Falls back to the name of the sender's role, such as "Agent", when senderDisplayName is empty or
 * only whitespace.
 */
internal val ConversationEntry.displayName: String
    get() = if (senderDisplayName.isBlank()) sender.roleType.name
    else senderDisplayName

/**
 * Picks one representative string for each message format, such as the first attachment's name
 * when an attachments message has no text. Non-message payloads give a null format, and the
 * form-response and some experience-type formats give null as well. The final takeIf also turns
 * empty or blank results into null, so "   " becomes null.
 */
internal val ConversationEntry.rawText: String?
    get() = (payload as? MessagePayload)?.abstractMessage?.content.let { format ->
        when (format) {
            is StaticContentFormat.AttachmentsFormat ->
                format.text ?: format.attachments.firstOrNull()?.name
            is StaticContentFormat.TextFormat -> format.text
            is StaticContentFormat.ExperienceTypeFormat -> format.message
            is StaticContentFormat.ErrorMessageFormat -> format.title
            is StaticContentFormat.CancelActionFormat -> format.inReplyToMessageId
            is ChoicesFormat.CarouselFormat -> {
                // Only the first item's title is used, so an empty carousel gives null.
                format.items.firstOrNull()?.titleItem?.title
            }
            is ChoicesFormat.DisplayableOptionsFormat -> format.text
            is ChoicesFormat.QuickRepliesFormat -> format.text
            is ChoicesFormat.ExperienceTypeFormat -> format.message
            is ChoicesResponseFormat.ChoicesResponseSelectionsFormat -> {
                // Only the first selected option's title is used, and any further selections are
                // not reflected.
                format.selectedOptions.firstOrNull()?.title
            }
            is FormFormat.InputsFormat -> format.message.title
            is StaticContentFormat.WebViewFormat -> format.title.title
            is StaticContentFormat.RichLinkFormat -> format.linkItem.titleItem.title
            is FormResponseFormat.InputsFormResponseFormat,
            is FormResponseFormat.ResultFormResponseFormat,
            is ChoicesResponseFormat.ExperienceTypeFormat,
            is FormFormat.ExperienceTypeFormat,
            is FormResponseFormat.ExperienceTypeResponseFormat,
            null -> null
        }
    }.takeIf { !it.isNullOrBlank() }

/**
 * A feed model that is not a ConversationEntry has no text and reads as null.
 */
internal val ChatFeedEntry.ConversationEntryModel.text: SMIStringResource?
    @Composable get() = (this as? ConversationEntry)?.text

/**
 * Must be read inside a composition because the helpers resolve string resources. The when is an
 * expression with no else, so it has to stay exhaustive over the payload types, and adding a
 * payload subtype means adding a branch here.
 */
internal val ConversationEntry.text: SMIStringResource?
    @Composable get() = when (payload) {
        is MessagePayload -> getMessageText(this)
        is ParticipantChangedPayload -> getParticipantChangedText(this)
        is RoutingResultPayload -> getRoutingResultText(this)
        is UnknownEntryPayload -> stringResource(R.string.smi_unknown_entry_message).toStringResource
        is AcknowledgeDeliveryPayload,
        is AcknowledgeReadPayload,
        is RoutingWorkResultPayload,
        is TypingIndicatorPayload,
        is TypingStartedIndicatorPayload,
        is TypingStoppedIndicatorPayload,
        is ProgressIndicatorPayload,
        is StreamingTokenPayload,
        is MessageUpdatedPayload,
        is CloseConversationPayload,
        is QueuePositionPayload,
        is SessionStatusChangedPayload,
        is SessionContextPayload -> null
    }

/**
 * For message payloads, this uses rawText for formats that carry their own text and uses fixed
 * localized status strings for form responses.
 */
@Composable
private fun getMessageText(entry: ConversationEntry): SMIStringResource? {
    val format = (entry.payload as? MessagePayload)?.abstractMessage?.content

    val text = when (format) {
        is StaticContentFormat.AttachmentsFormat,
        is StaticContentFormat.TextFormat,
        is StaticContentFormat.ExperienceTypeFormat,
        is StaticContentFormat.ErrorMessageFormat,
        is ChoicesFormat.DisplayableOptionsFormat,
        is ChoicesFormat.QuickRepliesFormat,
        is ChoicesFormat.ExperienceTypeFormat,
        is ChoicesResponseFormat.ChoicesResponseSelectionsFormat,
        is ChoicesResponseFormat.ExperienceTypeFormat,
        is FormFormat.InputsFormat,
        is StaticContentFormat.WebViewFormat,
        is StaticContentFormat.RichLinkFormat,
        is StaticContentFormat.CancelActionFormat,
        is ChoicesFormat.CarouselFormat-> {
            entry.rawText
        }
        is FormResponseFormat.InputsFormResponseFormat -> {
            // An in-flight form response shows the error string only when the entry status is
            // Error, and any other status shows the submitting string.
            when (entry.status) {
                ConversationEntryStatus.Error -> stringResource(R.string.smi_form_message_result_error)
                else -> stringResource(R.string.smi_form_message_result_submitting)
            }
        }
        is FormResponseFormat.ResultFormResponseFormat -> {
            // A completed form shows error or success text based on the result subtype alone, not
            // on the entry status.
            when (format.result) {
                is FormResult.FormErrorResult -> stringResource(R.string.smi_form_message_result_error)
                is FormResult.FormRecordsResult -> stringResource(R.string.smi_form_message_result_success)
            }
        }
        is FormResponseFormat.ExperienceTypeResponseFormat,
        is FormFormat.ExperienceTypeFormat,
        null -> null
    }

    // A null result, for example from an experience-type form format, stays null instead of
    // becoming an empty resource.
    return text?.toStringResource
}

/**
 * Only the first participant change in the payload is described, so if two people join in one
 * payload only the first is named. An empty list gives null. Add maps to "joined", and every other
 * operation maps to "left".
 */
@Composable
private fun getParticipantChangedText(entry: ConversationEntry): SMIStringResource? =
    (entry.payload as? ParticipantChangedPayload)?.entries?.firstOrNull()?.let { participantEntry ->
        when (participantEntry.operation) {
            ParticipantChangedOperation.Add -> stringResource(
                R.string.smi_participant_changed_joined,
                participantEntry.displayName
            )
            else -> stringResource(
                R.string.smi_participant_changed_left,
                participantEntry.displayName
            )
        }
    }?.toStringResource

/**
 * Builds routing status text. The order of the when branches decides which case applies.
 */
@Composable
private fun getRoutingResultText(entry: ConversationEntry): SMIStringResource? =
    (entry.payload as? RoutingResultPayload)?.let { resultPayload ->
        when {
            // Conference routing never shows text. Because this is checked before the failure
            // type, even a failed conference routing shows nothing.
            resultPayload.routingType == RoutingType.Conference -> {
                null
            }
            // For these failures, a non-empty failureReason from the payload is shown as given. A
            // null or empty reason falls back to the generic failure string.
            resultPayload.failureType in listOf(
                RoutingFailureType.SubmissionError,
                RoutingFailureType.RoutingError,
                RoutingFailureType.Cancelled
            ) -> {
                resultPayload.failureReason?.ifEmpty { null }?.toStringResource
                    ?: stringResource(R.string.smi_routing_failure_event_text).toStringResource
            }
            // None and Unknown are both treated as success here. Any failure type not listed in
            // either set reaches the final else and gives null.
            resultPayload.failureType in listOf(
                RoutingFailureType.None,
                RoutingFailureType.Unknown
            ) -> {
                // The wait-time text is computed once and shared by the Initial and Transfer
                // branches.
                val estimatedWaitTime = estimatedWaitTimeText(
                    resultPayload.isEwtAvailable,
                    resultPayload.estimatedWaitTime?.estimatedWaitTimeInSeconds
                )
                // Routing types other than Initial and Transfer show nothing, even when routing
                // succeeded.
                when (resultPayload.routingType) {
                    // Initial routing shows text only when a wait-time string exists. Without one
                    // the result is null, so the entry has no text.
                    RoutingType.Initial -> estimatedWaitTime?.let {
                        SMIStringResource(stringResource(R.string.smi_routing_initial_agent), it)
                    }
                    // Transfer always shows the request line with the entry's timestamp formatted
                    // as a time. The wait-time part is passed through and may be null.
                    RoutingType.Transfer -> {
                        SMIStringResource(
                            stringResource(
                                R.string.smi_transfer_requested_event_text,
                                DateUtils.timestampToTimeFormat(entry.timestamp)
                            ),
                            estimatedWaitTime
                        )
                    }
                    else -> null
                }
            }
            else -> null
        }
    }

/**
 * Returns a wait-time phrase only when the estimate is flagged as available and a number of
 * seconds is present.
 */
@Composable
private fun estimatedWaitTimeText(
    ewtAvailable: Boolean,
    estimatedWaitTimeInSeconds: Int?
): String? {
    if (ewtAvailable) {
        // The cut-off is inclusive. For example, 45 or 60 seconds gives the short message, while
        // 61 seconds or more gives the minutes string built from DateUtils.secondsToMinutes.
        estimatedWaitTimeInSeconds?.let { ewtInSeconds ->
            if (ewtInSeconds <= 60) {
                return stringResource(R.string.smi_routing_wait_resolved_short)
            } else {
                return stringResource(
                    R.string.smi_routing_wait_resolved_minutes,
                    DateUtils.secondsToMinutes(ewtInSeconds).toString()
                )
            }
        }
    }
    // Also reached when the estimate is available but the seconds are null, because the let body
    // is skipped and execution falls through to here.
    return null
}

/**
 * Decides how each entry appears in the feed, first by payload type and then, for messages and
 * unknown payloads, by the sender's role.
 */
internal val ConversationEntry.asChatFeedEntry: ChatFeedEntry
    get() = when (payload) {
        is StreamingTokenPayload -> {
            // Streaming tokens are composed whatever the sender's role is.
            ComposedEntryModel(this)
        }
        is MessagePayload,
        is UnknownEntryPayload -> {
            // Across the board logic for how to display Customer facing entries.
            when (sender.roleType) {
                // End users, agents and chatbots are shown as composed conversation entries.
                ParticipantRoleType.EndUser,
                ParticipantRoleType.Agent,
                ParticipantRoleType.Chatbot -> ComposedEntryModel(this)
                // System messages are shown as automated entries.
                ParticipantRoleType.System -> AutomatedEntryModel(this)
                // Router and Supervisor messages are hidden. Any role not listed here falls to
                // else and is composed.
                ParticipantRoleType.Router,
                ParticipantRoleType.Supervisor -> IgnoredEntryModel(this)
                else -> ComposedEntryModel(this)
            }
        }
        is AcknowledgeDeliveryPayload,
        is AcknowledgeReadPayload,
        is RoutingWorkResultPayload,
        is TypingIndicatorPayload,
        is TypingStartedIndicatorPayload,
        is TypingStoppedIndicatorPayload,
        is ProgressIndicatorPayload,
        is MessageUpdatedPayload,
        is CloseConversationPayload,
        is QueuePositionPayload,
        is SessionContextPayload-> {
            // Delivery and read receipts, typing and progress indicators, updates, close, queue
            // and session-context events never appear in the feed.
            IgnoredEntryModel(this)
        }
        is SessionStatusChangedPayload,
        is ParticipantChangedPayload,
        is RoutingResultPayload -> {
            // These are shown as automated entries. SessionStatusChangedPayload is included,
            // although text returns null for it.
            AutomatedEntryModel(this)
        }
    }

/**
 * Delegates to getMessage from the network domain package.
 */
internal val ConversationEntry.message: Message?
    get() = getMessage(entry = this)

/**
 * Null when the entry has no message.
 */
internal val ConversationEntry.messageContent: MessageFormat?
    get() = message?.content

/**
 * Copies the sender but takes the display name from the entry. It uses raw senderDisplayName, not
 * the displayName fallback, so a blank name stays blank.
 */
internal val ConversationEntry.senderWithDisplayName: Participant
    get() = CoreParticipant(
        subject = sender.subject,
        isLocal = sender.isLocal,
        app = sender.app,
        roleType = sender.roleType,
        context = sender.context,
        displayName = senderDisplayName,
        clientMenu = sender.clientMenu,
    )

/**
 * Only the first attachment's type is used. Non-attachment content, a null message or an empty
 * attachment list gives null.
 */
internal val ConversationEntry.attachmentType: AttachmentType?
    get() = (messageContent as? StaticContentFormat.AttachmentsFormat)
        ?.attachments?.firstOrNull()?.attachmentType
