package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

import com.squareup.moshi.JsonClass

/**
 * Enum representing the types of streaming tokens.
 */
@JsonClass(generateAdapter = false)
enum class StreamingTokenType(val index: Int) {
    /**
     * The index is carried separately from the enum ordinal, so reordering entries does not change
     * it.
     */
    StreamingTokenValidation(0),
    MessageStreamingToken(1)
}
