/*
 * Flattens conversation message payloads into DatabaseMessage rows. Both public mappers pass their
 * data to one private builder. The builder picks the stored message type and format type from the
 * runtime class of the message content. It copies the entry id, message id, reply target and the
 * optional reason and revision flag onto the row. A full message payload supplies its own id,
 * reason and revision flag, while an updated-message payload takes its id from the updated message
 * and stores neither reason nor revision flag. Besides these fields, each row keeps only one value
 * taken from the content; the rest of each format is not written by this code.
 */
package com.salesforce.android.smi.database.mapper.entryPayload.message

import com.salesforce.android.smi.database.room.model.entryPayload.message.DatabaseMessage
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.MessageReason
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat

/**
 * Maps a full message payload. The row's messageId comes from the payload's own id, not from
 * abstractMessage. messageReason and wasRevised are passed through unchanged, whether null or set.
 */
fun EntryPayload.MessagePayload.mapToDatabaseMessage(entryId: String): DatabaseMessage =
    createDatabaseMessage(
        entryId,
        abstractMessage,
        id,
        messageReason,
        wasRevised,
    )

/**
 * Maps an updated message. messageId is read from updatedMessage.id, and messageReason and
 * wasRevised are left to the builder's null defaults. Example: an updated message with id "m1" and
 * a TextFormat holding "hi" becomes a StaticContentMessage row with format Text, value "hi",
 * messageId "m1", and null reason and revision flag.
 */
fun EntryPayload.MessageUpdatedPayload.mapToDatabaseMessage(
    entryId: String,
) =
    createDatabaseMessage(
        entryId,
        updatedMessage,
        updatedMessage.id,
    )

/**
 * Builds one row from a message and the ids chosen by the caller. The null defaults let the
 * updated-message path leave out the reason and revision flag. entryId becomes parentEntryId on
 * every row, which ties the message to its conversation entry. messageId, messageReason and
 * wasRevised are copied as given whatever the format, so only the type fields, value and reply
 * target differ between branches.
 */
private fun createDatabaseMessage(
    entryId: String,
    message: Message,
    messageId: String,
    messageReason: MessageReason? = null,
    wasRevised: Boolean? = null,
): DatabaseMessage {
    // Read once from the message and used by every branch except the cancel action, which takes
    // its reply target from its own content instead.
    val inReplyToMessageId = message.inReplyToMessageId
    // This when is an expression with no else, so it compiles only while it covers every subtype
    // of the content type; a new format subtype needs its own branch here. Each branch fixes the
    // outer message type (choices, choices response, static content, form or form response) and
    // the format type. value holds content.text for displayable options, quick replies,
    // attachments and text, and content.message for a choices experience type. It is an empty
    // string for rich link, web view and static experience type, and null for all other branches.
    // Example: a QuickRepliesFormat with text "Pick one" stores ChoicesMessage, QuickReplies and
    // value "Pick one".
    return when (val content = message.content) {
        is ChoicesFormat.DisplayableOptionsFormat -> DatabaseMessage(
            parentEntryId = entryId,
            conversationEntryMessageType = Message.ConversationEntryMessageType.ChoicesMessage,
            conversationEntryMessageFormatType = ChoicesFormat.ChoicesFormatType.Buttons,
            value = content.text,
            inReplyToMessageId = inReplyToMessageId,
            messageReason = messageReason,
            messageId = messageId,
            wasRevised = wasRevised,
        )

        is ChoicesFormat.QuickRepliesFormat -> DatabaseMessage(
            parentEntryId = entryId,
            conversationEntryMessageType = Message.ConversationEntryMessageType.ChoicesMessage,
            conversationEntryMessageFormatType = ChoicesFormat.ChoicesFormatType.QuickReplies,
            value = content.text,
            inReplyToMessageId = inReplyToMessageId,
            messageReason = messageReason,
            messageId = messageId,
            wasRevised = wasRevised,
        )

        is ChoicesFormat.CarouselFormat -> DatabaseMessage(
            parentEntryId = entryId,
            conversationEntryMessageType = Message.ConversationEntryMessageType.ChoicesMessage,
            conversationEntryMessageFormatType = ChoicesFormat.ChoicesFormatType.Carousel,
            value = null,
            inReplyToMessageId = inReplyToMessageId,
            messageReason = messageReason,
            messageId = messageId,
            wasRevised = wasRevised,
        )

        is ChoicesFormat.ExperienceTypeFormat -> DatabaseMessage(
            parentEntryId = entryId,
            conversationEntryMessageType = Message.ConversationEntryMessageType.ChoicesMessage,
            conversationEntryMessageFormatType = ChoicesFormat.ChoicesFormatType.ExperienceType,
            value = content.message,
            inReplyToMessageId = inReplyToMessageId,
            messageReason = messageReason,
            messageId = messageId,
            wasRevised = wasRevised,
        )

        is ChoicesResponseFormat.ChoicesResponseSelectionsFormat -> DatabaseMessage(
            parentEntryId = entryId,
            conversationEntryMessageType = Message.ConversationEntryMessageType.ChoicesResponseMessage,
            conversationEntryMessageFormatType = ChoicesResponseFormat.ChoicesResponseFormatType.Selections,
            value = null,
            inReplyToMessageId = inReplyToMessageId,
            messageReason = messageReason,
            messageId = messageId,
            wasRevised = wasRevised,
        )
        is ChoicesResponseFormat.ExperienceTypeFormat -> DatabaseMessage(
            parentEntryId = entryId,
            conversationEntryMessageType = Message.ConversationEntryMessageType.ChoicesResponseMessage,
            conversationEntryMessageFormatType = ChoicesResponseFormat.ChoicesResponseFormatType.ExperienceType,
            value = null,
            inReplyToMessageId = inReplyToMessageId,
            messageReason = messageReason,
            messageId = messageId,
            wasRevised = wasRevised,
        )

        is StaticContentFormat.AttachmentsFormat -> DatabaseMessage(
            parentEntryId = entryId,
            conversationEntryMessageType = Message.ConversationEntryMessageType.StaticContentMessage,
            conversationEntryMessageFormatType = StaticContentFormat.StaticContentFormatType.Attachments,
            value = content.text,
            inReplyToMessageId = inReplyToMessageId,
            messageReason = messageReason,
            messageId = messageId,
            wasRevised = wasRevised,
        )

        is StaticContentFormat.RichLinkFormat -> DatabaseMessage(
            parentEntryId = entryId,
            conversationEntryMessageType = Message.ConversationEntryMessageType.StaticContentMessage,
            conversationEntryMessageFormatType = StaticContentFormat.StaticContentFormatType.RichLink,
            value = "",
            inReplyToMessageId = inReplyToMessageId,
            messageReason = messageReason,
            messageId = messageId,
            wasRevised = wasRevised,
        )

        is StaticContentFormat.TextFormat -> DatabaseMessage(
            parentEntryId = entryId,
            conversationEntryMessageType = Message.ConversationEntryMessageType.StaticContentMessage,
            conversationEntryMessageFormatType = StaticContentFormat.StaticContentFormatType.Text,
            value = content.text,
            inReplyToMessageId = inReplyToMessageId,
            messageReason = messageReason,
            messageId = messageId,
            wasRevised = wasRevised,
        )

        is StaticContentFormat.WebViewFormat -> DatabaseMessage(
            parentEntryId = entryId,
            conversationEntryMessageType = Message.ConversationEntryMessageType.StaticContentMessage,
            conversationEntryMessageFormatType = StaticContentFormat.StaticContentFormatType.WebView,
            value = "",
            inReplyToMessageId = inReplyToMessageId,
            messageReason = messageReason,
            messageId = messageId,
            wasRevised = wasRevised,
        )

        is StaticContentFormat.ExperienceTypeFormat -> DatabaseMessage(
            parentEntryId = entryId,
            conversationEntryMessageType = Message.ConversationEntryMessageType.StaticContentMessage,
            conversationEntryMessageFormatType = StaticContentFormat.StaticContentFormatType.ExperienceType,
            value = "",
            inReplyToMessageId = inReplyToMessageId,
            messageReason = messageReason,
            messageId = messageId,
            wasRevised = wasRevised,
        )

        is StaticContentFormat.ErrorMessageFormat -> DatabaseMessage(
            parentEntryId = entryId,
            conversationEntryMessageType = Message.ConversationEntryMessageType.StaticContentMessage,
            conversationEntryMessageFormatType = StaticContentFormat.StaticContentFormatType.ErrorMessage,
            value = null,
            inReplyToMessageId = inReplyToMessageId,
            messageReason = messageReason,
            messageId = messageId,
            wasRevised = wasRevised,
        )

        // A cancel action replies to the message named in its own content
        is StaticContentFormat.CancelActionFormat -> DatabaseMessage(
            parentEntryId = entryId,
            conversationEntryMessageType = Message.ConversationEntryMessageType.StaticContentMessage,
            conversationEntryMessageFormatType = StaticContentFormat.StaticContentFormatType.CancelAction,
            value = null,
            inReplyToMessageId = content.inReplyToMessageId,
            messageReason = messageReason,
            messageId = messageId,
            wasRevised = wasRevised,
        )

        is FormFormat.InputsFormat -> DatabaseMessage(
            parentEntryId = entryId,
            conversationEntryMessageType = Message.ConversationEntryMessageType.FormMessage,
            conversationEntryMessageFormatType = FormFormat.FormFormatType.Inputs,
            value = null,
            inReplyToMessageId = inReplyToMessageId,
            messageReason = messageReason,
            messageId = messageId,
            wasRevised = wasRevised,
        )

        is FormResponseFormat.InputsFormResponseFormat -> DatabaseMessage(
            parentEntryId = entryId,
            conversationEntryMessageType = Message.ConversationEntryMessageType.FormResponseMessage,
            conversationEntryMessageFormatType = FormResponseFormat.FormResponseFormatType.Inputs,
            value = null,
            inReplyToMessageId = inReplyToMessageId,
            messageReason = messageReason,
            messageId = messageId,
            wasRevised = wasRevised,
        )

        is FormResponseFormat.ResultFormResponseFormat -> DatabaseMessage(
            parentEntryId = entryId,
            conversationEntryMessageType = Message.ConversationEntryMessageType.FormResponseMessage,
            conversationEntryMessageFormatType = FormResponseFormat.FormResponseFormatType.Result,
            value = null,
            inReplyToMessageId = inReplyToMessageId,
            messageReason = messageReason,
            messageId = messageId,
            wasRevised = wasRevised,
        )

        is FormFormat.ExperienceTypeFormat -> DatabaseMessage(
            parentEntryId = entryId,
            conversationEntryMessageType = Message.ConversationEntryMessageType.FormMessage,
            conversationEntryMessageFormatType = FormFormat.FormFormatType.ExperienceType,
            value = null,
            inReplyToMessageId = inReplyToMessageId,
            messageReason = messageReason,
            messageId = messageId,
            wasRevised = wasRevised,
        )

        is FormResponseFormat.ExperienceTypeResponseFormat -> DatabaseMessage(
            parentEntryId = entryId,
            conversationEntryMessageType = Message.ConversationEntryMessageType.FormResponseMessage,
            conversationEntryMessageFormatType = FormResponseFormat.FormResponseFormatType.ExperienceType,
            value = null,
            inReplyToMessageId = inReplyToMessageId,
            messageReason = messageReason,
            messageId = messageId,
            wasRevised = wasRevised,
        )
    }
}
