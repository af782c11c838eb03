package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

import com.squareup.moshi.JsonClass

/**
 * Represents the result of a streaming token validation check.
 */
@JsonClass(generateAdapter = true)
data class StreamingTokenValidationResult(
    val valid: Boolean,
    val reason: String? = null
) {
    /**
     * Prints only the validity flag and reason, omitting the class name from the data class
     * default.
     */
    override fun toString(): String {
        return "valid: $valid, reason: $reason"
    }
}
