/*
 * Flattens a streaming token into one Room row keyed by target message, sequence number and token
 * type, so a message can hold one row per token type at each sequence number. Only the text of
 * text-format message tokens and the result of validation tokens are kept, and other token kinds
 * store null in both columns.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.streamingToken

import androidx.room.Entity

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.AbstractStreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenMessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenValidationResult

@Entity(primaryKeys = ["targetMessageIdentifier", "sequenceNumber", "tokenType"])
internal data class DatabaseStreamingToken(
    override val tokenType: StreamingTokenType,
    override val sequenceNumber: Int,
    override val timestamp: Long,
    override val targetMessageIdentifier: String,
    override val batchNumber: Int,
    override val turnId: String,
    val text: String?,
    val streamingTokenValidationResult: StreamingTokenValidationResult?,
) : AbstractStreamingToken {
    /**
     * A MessageStreamingToken whose token is not StreamingTextFormat gets null text, and a
     * StreamingTokenValidation gets its result with null text.
     */
    constructor(
        streamingToken: StreamingToken,
    ) : this(
        streamingToken.tokenType,
        streamingToken.sequenceNumber,
        streamingToken.timestamp,
        streamingToken.targetMessageIdentifier,
        streamingToken.batchNumber,
        streamingToken.turnId,
        (streamingToken as? StreamingToken.MessageStreamingToken)?.let {
            it.token as? StreamingTokenMessageFormat.StreamingTextFormat
        }?.text,
        (streamingToken as? StreamingToken.StreamingTokenValidation)?.result,
    )

    /**
     * The string leaves out text, timestamp, batch number and turn id. When a validation result is
     * present, it is appended straight after the sequence number with no separator.
     */
    override fun toString(): String {
        return "targetMessageId: $targetMessageIdentifier, tokenType: $tokenType, sequenceNumber: $sequenceNumber" +
            (streamingTokenValidationResult?.toString() ?: "")
    }
}
