/*
 * Declares the read-only properties each streaming token implementation must expose, tied to a
 * target message and turn.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

/**
 * Base interface for streaming tokens.
 */
interface AbstractStreamingToken {

    val batchNumber: Int
    val sequenceNumber: Int
    val targetMessageIdentifier: String
    val timestamp: Long
    val tokenType: StreamingTokenType
    val turnId: String
}
