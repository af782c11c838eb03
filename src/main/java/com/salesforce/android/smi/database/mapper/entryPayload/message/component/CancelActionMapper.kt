/*
 * Turns a cancel-action message format into its database row and copies its reply target, sequence
 * id and timestamp unchanged.
 */
package com.salesforce.android.smi.database.mapper.entryPayload.message.component

import com.salesforce.android.smi.database.room.model.entryPayload.message.DatabaseCancelAction
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat

/**
 * The caller supplies messageId, because the format itself carries no message id to link the row
 * to.
 */
fun StaticContentFormat.CancelActionFormat.mapToDatabaseCancelAction(messageId: String) =
    DatabaseCancelAction(
        inReplyToMessageId = this.inReplyToMessageId,
        sequenceId = this.sequenceId,
        timestamp = this.timestamp,
        messageId = messageId,
    )
