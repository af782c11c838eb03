/*
 * Room entity holding one stored message row, keyed by identifier. Component rows attach to it
 * through a parentEntryId or messageId that matches its entryId or identifier.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.MessageReason
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat

/**
 * A representation of a message that a message component was part of.
 */
@Entity
@TypeConverters
internal class DatabaseMessage(
    val entryId: String,
    messageType: Message.ConversationEntryMessageType,
    formatType: MessageFormat.FormatType,
    val text: String?,
    val inReplyToMessageId: String?,
    val messageReason: MessageReason?,
    @PrimaryKey val identifier: String,
    val wasRevised: Boolean?,
) {
    /**
     * Room fills this from the constructor parameter of the same name; the private setter lets
     * outside code read it but not reassign it.
     */
    var messageType: Message.ConversationEntryMessageType = messageType
        private set

    /**
     * Set from the constructor like messageType and likewise read-only outside this class.
     */
    var formatType: MessageFormat.FormatType = formatType
        private set
}
