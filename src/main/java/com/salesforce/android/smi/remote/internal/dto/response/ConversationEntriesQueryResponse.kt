/*
 * Wraps a list of serialized conversation entry payloads in a single object.
 */
package com.salesforce.android.smi.remote.internal.dto.response

data class ConversationEntriesQueryResponse(
    val conversationEntries: List<ConversationEntrySerializedPayloadResponse>
)
