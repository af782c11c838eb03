// Stand-in for the messaging SDK's streaming tokens (SDK not served by any registry); shapes follow the JSON adapters in src.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

sealed class StreamingToken : AbstractStreamingToken {
    data class MessageStreamingToken(
        override val sequenceNumber: Int,
        override val timestamp: Long,
        override val targetMessageIdentifier: String,
        override val batchNumber: Int = 0,
        override val turnId: String = "",
        val token: StreamingTokenMessageFormat,
    ) : StreamingToken() {
        override val tokenType = StreamingTokenType.MessageStreamingToken
    }

    data class StreamingTokenValidation(
        override val sequenceNumber: Int,
        override val timestamp: Long,
        override val targetMessageIdentifier: String,
        override val batchNumber: Int = 0,
        override val turnId: String = "",
        val result: StreamingTokenValidationResult,
    ) : StreamingToken() {
        override val tokenType = StreamingTokenType.StreamingTokenValidation
    }
}
