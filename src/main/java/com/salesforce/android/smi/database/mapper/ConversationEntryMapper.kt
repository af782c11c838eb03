/*
 * Converts stored conversation-entry rows and their related rows into domain conversation entries,
 * and converts domain entries back into a single storable row. Reading starts at
 * mapToConversationEntry, which builds a core entry: the payload comes from a dispatch on the
 * stored entry type, messages come from a second dispatch on the stored format type, and status is
 * recomputed against read watermarks. When a related row is absent, the readers fall back to an
 * unknown payload or an empty or text format instead of failing. The write direction files
 * streaming-token entries under the identifier of the message they target.
 */
package com.salesforce.android.smi.database.mapper

import com.salesforce.android.smi.database.mapper.entryPayload.component.mapToAttachment
import com.salesforce.android.smi.database.mapper.entryPayload.component.asModel
import com.salesforce.android.smi.database.mapper.entryPayload.component.databaseFormErrorAsModel
import com.salesforce.android.smi.database.mapper.entryPayload.component.databaseRecordResultAsModel
import com.salesforce.android.smi.database.mapper.entryPayload.component.mapDatabaseToSelectionsOptionItemsList
import com.salesforce.android.smi.database.mapper.entryPayload.component.mapToCarouselFormat
import com.salesforce.android.smi.database.mapper.entryPayload.component.mapToOptionItemsList
import com.salesforce.android.smi.database.mapper.entryPayload.component.mapToRichLink
import com.salesforce.android.smi.database.mapper.entryPayload.component.mapToWebView
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntry
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntryWithRelated
import com.salesforce.android.smi.database.room.model.DatabaseNetworkError
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseEntriesWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.DatabaseMessageWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.asModel
import com.salesforce.android.smi.database.room.model.entryPayload.streamingToken.DatabaseStreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.NetworkError
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries.ParticipantChangedEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.error.ErrorDetails
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.experienceType.ExperienceTypeChoicesResponse
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.ExperienceTypeFormResponse
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenMessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime

import java.util.Date

/**
 * Builds the domain entry from the stored row, the sender, and the related payload rows. The two
 * watermarks only affect the computed status and may be null, in which case no entry is marked
 * read by them. The stored error is exposed only when the row carries one.
 */
internal fun DatabaseConversationEntryWithRelated.mapToCoreConversationEntry(
    outboundHighWatermark: Long?,
    inboundHighWatermark: Long?,
) = CoreConversationEntry(
    senderDisplayName = conversationEntry.senderDisplayName,
    conversationId = conversationEntry.conversationId,
    sender = sender.mapToParticipant(),
    payload = mapToAbstractEntry(),
    entryType = conversationEntry.entryType,
    identifier = conversationEntry.identifier,
    transcriptedTimestamp = conversationEntry.transcriptedTimestamp,
    timestamp = conversationEntry.timestamp,
    status = generateConversationEntryStatus(
        input = conversationEntry,
        outboundHighWatermark = outboundHighWatermark,
        inboundHighWatermark = inboundHighWatermark,
        isLocal = sender.isLocal
    ),
    error = mapToNetworkError(conversationEntry)
)

/**
 * Thin wrapper that exposes the core entry through the ConversationEntry type, so callers do not
 * depend on the concrete class.
 */
internal fun DatabaseConversationEntryWithRelated.mapToConversationEntry(outboundHighWatermark: Long?, inboundHighWatermark: Long?): ConversationEntry =
    mapToCoreConversationEntry(outboundHighWatermark, inboundHighWatermark)

/**
 * Branches are checked in order and the first match wins, so a read result takes priority over the
 * timeout-to-error rule. Example: a local entry with transcriptedTimestamp 1000 and
 * outboundHighWatermark 1200 is Read; with a watermark of 900 it falls through and keeps its
 * stored status. If either value is null, the read check is skipped.
 */
private fun generateConversationEntryStatus(
    input: DatabaseConversationEntry,
    outboundHighWatermark: Long?,
    inboundHighWatermark: Long?,
    isLocal: Boolean,
): ConversationEntryStatus = when {
    // Entries sent by the local participant are compared with the outbound watermark, and a
    // timestamp equal to the watermark counts as read.
    isLocal && input.transcriptedTimestamp != null && outboundHighWatermark != null && input.transcriptedTimestamp!! <= outboundHighWatermark -> {
        ConversationEntryStatus.Read
    }

    // Entries from other participants use the inbound watermark instead, with the same inclusive
    // comparison.
    !isLocal && input.transcriptedTimestamp != null && inboundHighWatermark != null && input.transcriptedTimestamp!! <= inboundHighWatermark -> {
        ConversationEntryStatus.Read
    }
    // A local entry still sending after 5 seconds without a transcript timestamp is treated as failed
    isLocal && input.transcriptedTimestamp == null && input.status == ConversationEntryStatus.Sending && Date().time - input.timestamp > 5000 -> {
        // The clock is read at mapping time, so the same stored row can map to Sending at first
        // and to Error later. Example: timestamp 10000 with a current time of 15001 gives 5001 >
        // 5000, which is Error, while exactly 5000 still maps to Sending. The stored row itself is
        // not changed here.
        ConversationEntryStatus.Error
    }
    else -> input.status
}

/**
 * Flattens a domain entry into the main row only; payload rows are not produced here. isDirty is
 * passed straight through. The error columns are filled only when the status is Error. If that
 * entry has a null error, the row gets a DatabaseNetworkError whose message and code are both
 * null.
 */
internal fun ConversationEntry.mapToDatabaseConversationEntry(
    isDirty: Boolean
) = DatabaseConversationEntry(
    senderDisplayName = senderDisplayName,
    conversationId = conversationId,
    identifier = when (payload) {
        is EntryPayload.StreamingTokenPayload -> {
            // Streaming tokens take the identifier of the message they target, so every token for
            // one message maps to the same identifier. Any other token subtype keeps the entry's
            // own identifier.
            when (val token = (payload as EntryPayload.StreamingTokenPayload).streamingToken) {
                is StreamingToken.MessageStreamingToken -> token.targetMessageIdentifier
                is StreamingToken.StreamingTokenValidation -> token.targetMessageIdentifier
                else -> identifier
            }
        }
        else -> identifier
    },
    entryType = entryType,
    transcriptedTimestamp = when (payload) {
        is EntryPayload.StreamingTokenPayload -> null
        else -> (this as? CoreConversationEntry)?.transcriptedTimestamp
    },
    timestamp = timestamp,
    status = status,
    error = if (status == ConversationEntryStatus.Error) DatabaseNetworkError(error?.message, error?.code) else null,
    isDirty = isDirty
)

/**
 * Returns null when no error was stored. Otherwise it rebuilds the domain error from the stored
 * message and code through NetworkError.fromCode.
 */
private fun mapToNetworkError(input: DatabaseConversationEntry): NetworkError? {
    input.error?.let { return NetworkError.fromCode(it.errorMessage, it.errorCode) }
    return null
}

/**
 * Chooses the payload by the stored entry type and reads the matching related row. Each branch
 * yields null when that row is missing, and entry types not listed also yield null. The trailing
 * elvis turns every null into UnknownEntryPayload carrying the entry id, so this always returns a
 * payload.
 */
private fun DatabaseConversationEntryWithRelated.mapToAbstractEntry(): EntryPayload {
    return when (conversationEntry.entryType) {
        ConversationEntryType.Message, ConversationEntryType.MessageUpdated -> {
            abstractMessage?.let {
                // The message is mapped with its optional reply, using the entry's identifier as
                // the parent id. The replaced identifier and revision flag come from the message
                // base row.
                EntryPayload.MessagePayload(
                    id = conversationEntry.entryId,
                    message = it.mapToAbstractMessage(reply, conversationEntry.identifier),
                    messageReason = it.base.messageReason,
                    replacesIdentifier = it.base.identifier,
                    hasBeenModified = it.base.wasRevised
                )
            }
        }
        ConversationEntryType.RoutingResult -> {
            routingResult?.let {
                // A missing estimated wait time is replaced by a default-constructed
                // EstimatedWaitTime, so consumers never receive null for it.
                EntryPayload.RoutingResultPayload(
                    id = it.id,
                    recordId = it.recordId,
                    failureType = it.failureType,
                    routingType = it.routingType,
                    failureReason = it.failureReason,
                    estimatedWaitTime = it.estimatedWaitTime ?: EstimatedWaitTime()
                )
            }
        }

        ConversationEntryType.RoutingWorkResult -> {
            routingWorkResult?.let {
                // The stored work type is exposed as the payload's routingType.
                EntryPayload.RoutingWorkResultPayload(
                    id = it.id,
                    routingType = it.workType,
                )
            }
        }

        ConversationEntryType.SessionStatusChanged -> {
            sessionStatusChanged?.let {
                // Copies every stored session field across as is; nullable times stay null.
                EntryPayload.SessionStatusChangedPayload(
                    id = it.id,
                    sessionId = it.sessionId,
                    channelAddressIdentifier = it.channelAddressIdentifier,
                    conversationId = it.conversationId,
                    sessionStatus = it.sessionStatus,
                    sessionStartTime = it.sessionStartTime,
                    sessionStatusPrev = it.sessionStatusPrev,
                    sessionEndTime = it.sessionEndTime,
                    sessionEndedByRole = it.sessionEndedByRole
                )
            }
        }

        ConversationEntryType.ParticipantChanged -> {
            // The entry id is the receiver, and each related change row becomes one change in the
            // payload.
            entries?.let { conversationEntry.entryId.mapToEntries(it) }
        }

        ConversationEntryType.StreamingToken -> {
            // The tokens come back sorted by descending sequence number, so the first one is the
            // most recent. Example: stored sequences 1, 3, 2 become 3, 2, 1, and 3 is the latest.
            val streamingToken = this.relatedStreamingTokens?.mapToStreamingToken()
            val latestStreamingToken = streamingToken?.firstOrNull()
            if (latestStreamingToken != null) {
                EntryPayload.StreamingTokenPayload(
                    id = conversationEntry.entryId,
                    latestStreamingToken = latestStreamingToken,
                    messageStreamingTokens = streamingToken
                )
            } else {
                // No related tokens, or only tokens that failed to map, give null, which becomes
                // UnknownEntryPayload below.
                null
            }
        }

        ConversationEntryType.UnknownEntry -> {
            EntryPayload.UnknownEntryPayload(id = conversationEntry.entryId)
        }

        else -> null
    } ?: EntryPayload.UnknownEntryPayload(id = conversationEntry.entryId)
}

/**
 * Picks a message type by the family of base.formatType, then a format within that family.
 * parentEntryId becomes the message's entry id. A reply is mapped with its own entryId and no
 * reply of its own, so the recursion stops at one level. A missing related row degrades to a plain
 * text or empty format instead of throwing.
 */
private fun DatabaseMessageWithRelated.mapToAbstractMessage(
    reply: DatabaseMessageWithRelated? = null,
    parentEntryId: String
): Message = when (val formatType = base.formatType) {
    is StaticContentFormat.StaticContentFormatType -> {
        // When a rich or typed row is missing, each case falls back to TextFormat built from
        // base.text, using an empty string when the text is null.
        val format = when (formatType) {
            StaticContentFormat.StaticContentFormatType.Text ->
                StaticContentFormat.TextFormat(base.text ?: "", citations.asModel())

            // At most one stored attachment is mapped, so the list is either empty or holds
            // exactly one item.
            StaticContentFormat.StaticContentFormatType.Attachments ->
                StaticContentFormat.AttachmentsFormat(
                    base.text,
                    attachment?.let { listOf(it.mapToAttachment()) } ?: emptyList()
                )

            StaticContentFormat.StaticContentFormatType.RichLink ->
                richLink?.mapToRichLink(base.text ?: "")
                    ?: StaticContentFormat.TextFormat(base.text ?: "")

            StaticContentFormat.StaticContentFormatType.WebView ->
                webView?.mapToWebView()
                    ?: StaticContentFormat.TextFormat(base.text ?: "")

            StaticContentFormat.StaticContentFormatType.ExperienceType ->
                experienceType?.let { StaticContentFormat.ExperienceTypeFormat(it.message, it.values) }
                    ?: StaticContentFormat.TextFormat(base.text ?: "")

            StaticContentFormat.StaticContentFormatType.ErrorMessage ->
                errorMessage?.let { relatedError ->
                    StaticContentFormat.ErrorMessageFormat(
                        relatedError.errorMessage.title,
                        ErrorDetails(
                            relatedError.errorMessage.errorCode,
                            relatedError.errorDetails.map { it.errorMessage }
                        )
                    )
                } ?: StaticContentFormat.TextFormat(base.text ?: "")

            StaticContentFormat.StaticContentFormatType.CancelAction ->
                base.inReplyToMessageId?.let {
                    // Needs the id of the message being cancelled. The timestamp is taken at
                    // mapping time, so mapping the same row twice gives different values.
                    StaticContentFormat.CancelActionFormat(it, 0, System.currentTimeMillis())
                } ?: StaticContentFormat.TextFormat(base.text ?: "")
        }
        Message.StaticContentMessage(
            parentEntryId,
            base.inReplyToMessageId,
            format,
            reply?.let { replyMessage -> replyMessage.mapToAbstractMessage(parentEntryId = replyMessage.base.entryId) }
        )
    }

    is ChoicesFormat.ChoicesFormatType -> {
        // Option rows are mapped with the entry id as parent. When there are no option rows, the
        // choices list is empty and the text defaults to an empty string.
        val format = when (formatType) {
            ChoicesFormat.ChoicesFormatType.QuickReplies ->
                ChoicesFormat.QuickRepliesFormat(
                    choices?.let { mapToOptionItemsList<OptionItem.TypedOptionItem>(parentEntryId, it) } ?: emptyList(),
                    base.text ?: ""
                )

            ChoicesFormat.ChoicesFormatType.Buttons ->
                ChoicesFormat.DisplayableOptionsFormat(
                    choices?.let { mapToOptionItemsList<OptionItem.TypedOptionItem>(parentEntryId, it) } ?: emptyList(),
                    base.text ?: ""
                )

            // The carousel row is passed through even if it is null, and mapToCarouselFormat
            // handles that case.
            ChoicesFormat.ChoicesFormatType.Carousel ->
                mapToCarouselFormat(parentEntryId, carousel)

            // Without the experience-type row, this degrades to an empty DisplayableOptionsFormat
            // carrying the message text.
            ChoicesFormat.ChoicesFormatType.ExperienceType ->
                experienceTypeChoices?.let {
                    ChoicesFormat.ExperienceTypeFormat(
                        it.message,
                        it.targetType,
                        it.targetProperty,
                        it.sourceType,
                        it.optionType,
                        choices?.let { options ->
                            mapToOptionItemsList<OptionItem.TypedOptionItem.ExperienceTypeOptionItem>(parentEntryId, options)
                        } ?: emptyList()
                    )
                } ?: ChoicesFormat.DisplayableOptionsFormat(emptyList(), base.text ?: "")
        }
        Message.ChoicesMessage(
            parentEntryId,
            base.inReplyToMessageId,
            format,
            reply?.let { replyMessage -> replyMessage.mapToAbstractMessage(parentEntryId = replyMessage.base.entryId) }
        )
    }

    is ChoicesResponseFormat.ChoicesResponseFormatType -> {
        val format = when (formatType) {
            // Selections are tied to the message being answered. Without inReplyToMessageId, or
            // without a response row, the selection list is empty.
            ChoicesResponseFormat.ChoicesResponseFormatType.Selections ->
                base.inReplyToMessageId?.let { inReplyToMessageId ->
                    ChoicesResponseFormat.ChoicesResponseSelectionsFormat(
                        choicesResponse?.let { mapDatabaseToSelectionsOptionItemsList(inReplyToMessageId, it) } ?: emptyList()
                    )
                } ?: ChoicesResponseFormat.ChoicesResponseSelectionsFormat(emptyList())

            // A missing response row yields an experience-type format with no selected values, not
            // a null format.
            ChoicesResponseFormat.ChoicesResponseFormatType.ExperienceType ->
                experienceTypeResponse?.let {
                    ChoicesResponseFormat.ExperienceTypeFormat(
                        ExperienceTypeChoicesResponse.ExperienceTypeChoicesResponseSelection(it.selectedValues)
                    )
                } ?: ChoicesResponseFormat.ExperienceTypeFormat(
                    ExperienceTypeChoicesResponse.ExperienceTypeChoicesResponseSelection(emptyList())
                )
        }
        Message.ChoicesResponseMessage(
            parentEntryId,
            base.inReplyToMessageId,
            format,
            reply?.let { replyMessage -> replyMessage.mapToAbstractMessage(parentEntryId = replyMessage.base.entryId) }
        )
    }

    is FormFormat.FormFormatType -> when (formatType) {
        // Both form types share one path. If the form row is missing or asModel returns null, an
        // InputsFormat with blank titles and no inputs is used, so a FormMessage is always
        // returned.
        FormFormat.FormFormatType.ExperienceType, FormFormat.FormFormatType.Inputs -> {
            form?.asModel()?.let { format ->
                Message.FormMessage(
                    parentEntryId,
                    base.inReplyToMessageId,
                    format,
                    reply?.let { replyMessage -> replyMessage.mapToAbstractMessage(parentEntryId = replyMessage.base.entryId) }
                )
            } ?: Message.FormMessage(
                parentEntryId,
                base.inReplyToMessageId,
                FormFormat.InputsFormat(TitleItem.DefaultTitleItem(""), TitleItem.DefaultTitleItem(""), emptyList()),
                reply?.let { replyMessage -> replyMessage.mapToAbstractMessage(parentEntryId = replyMessage.base.entryId) }
            )
        }
    }

    is FormResponseFormat.FormResponseFormatType -> {
        // Every field read from formResponse is null-guarded, so a missing row produces an empty
        // title, empty values, or an empty records result.
        val format = when (formatType) {
            FormResponseFormat.FormResponseFormatType.Inputs ->
                FormResponseFormat.InputsFormResponseFormat(
                    TitleItem.DefaultTitleItem(formResponse?.base?.formTitle ?: ""),
                    formResponse?.inputs.asModel()
                )

            FormResponseFormat.FormResponseFormatType.Result -> {
                // A result type can only match when formResponse is non-null, so the non-null
                // assertions in the first two branches cannot fail. Both a null type and any other
                // type give an empty records result.
                val result = when (formResponse?.base?.resultType) {
                    FormResult.FormResultType.FormRecordsResult ->
                        FormResult.FormRecordsResult(databaseRecordResultAsModel(formResponse!!.records))

                    FormResult.FormResultType.FormErrorResult ->
                        FormResult.FormErrorResult(databaseFormErrorAsModel(formResponse!!.errors))

                    else -> FormResult.FormRecordsResult(emptyList())
                }
                FormResponseFormat.ResultFormResponseFormat(result)
            }

            // Stored input values are used as is; when they are missing the list is empty.
            FormResponseFormat.FormResponseFormatType.ExperienceType ->
                FormResponseFormat.ExperienceTypeResponseFormat(
                    ExperienceTypeFormResponse.ExperienceTypeFormResponseValues(
                        formResponse?.base?.inputValues ?: emptyList()
                    )
                )
        }
        Message.FormResponseMessage(
            parentEntryId,
            base.inReplyToMessageId,
            format,
            reply?.let { replyMessage -> replyMessage.mapToAbstractMessage(parentEntryId = replyMessage.base.entryId) }
        )
    }
}

/**
 * Passes each row through the single-row mapper below and drops rows that return null. It then
 * sorts by descending sequence number, which the streaming-token branch above relies on to treat
 * the first element as the latest.
 */
private fun List<DatabaseStreamingToken>.mapToStreamingToken(): List<StreamingToken> {
    return mapList(this, DatabaseStreamingToken::mapToStreamingToken).filterNotNull().sortedByDescending { it.sequenceNumber }
}

/**
 * Returns null when the column needed for the token type is empty: text for message tokens, or the
 * validation result for validation tokens. The remaining fields are copied directly.
 */
private fun DatabaseStreamingToken.mapToStreamingToken(): StreamingToken? {
    return when (tokenType) {
        StreamingTokenType.MessageStreamingToken -> {
            text?.let {
                StreamingToken.MessageStreamingToken(
                    sequenceNumber = sequenceNumber,
                    timestamp = timestamp,
                    targetMessageIdentifier = targetMessageIdentifier,
                    batchNumber = batchNumber,
                    turnId = turnId,
                    messageFormat = StreamingTokenMessageFormat.StreamingTextFormat(text = it)
                )
            }
        }

        StreamingTokenType.StreamingTokenValidation -> {
            streamingTokenValidationResult?.let {
                StreamingToken.StreamingTokenValidation(
                    sequenceNumber = sequenceNumber,
                    timestamp = timestamp,
                    targetMessageIdentifier = targetMessageIdentifier,
                    batchNumber = batchNumber,
                    turnId = turnId,
                    validationResult = it
                )
            }
        }
    }
}

/**
 * The receiver string is the entry id. Each related row becomes one ParticipantChangedEntry with
 * its mapped participant, operation and display name.
 */
private fun String.mapToEntries(input: List<DatabaseEntriesWithRelated>) =
    EntryPayload.ParticipantChangedPayload(
        id = this,
        changes = mapList(input) {
            // The list keeps the order of the related rows and applies no filtering or
            // deduplication.
            ParticipantChangedEntry(
                participant = it.participant.mapToParticipant(),
                operation = it.base.operation,
                displayName = it.base.displayName
            )
        }
    )
