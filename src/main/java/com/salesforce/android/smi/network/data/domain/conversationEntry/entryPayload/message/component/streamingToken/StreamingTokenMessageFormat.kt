package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.squareup.moshi.JsonClass

/**
 * Interface for streaming token message formats.
 */
interface StreamingTokenMessageFormat {
    /**
     * Exposes the format type so a streaming format can be handled like other message formats.
     */
    val formatType: MessageFormat.FormatType

    /**
     * A streaming text format for tokenized text content.
     */
    @JsonClass(generateAdapter = true)
    class StreamingTextFormat(
        text: String
    ) : StaticContentFormat.TextFormat(text), StreamingTokenMessageFormat
}
