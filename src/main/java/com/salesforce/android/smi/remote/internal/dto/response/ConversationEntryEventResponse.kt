/*
 * Event payload that ties one serialized conversation entry to its conversation id, channel type
 * and channel platform key; Moshi generates its adapter.
 */
package com.salesforce.android.smi.remote.internal.dto.response

import com.squareup.moshi.JsonClass

import java.util.UUID

@JsonClass(generateAdapter = true)
internal data class ConversationEntryEventResponse(
    val channelPlatformKey: String,
    val conversationId: UUID,
    val channelType: String,
    val conversationEntry: ConversationEntrySerializedPayloadResponse,
)
