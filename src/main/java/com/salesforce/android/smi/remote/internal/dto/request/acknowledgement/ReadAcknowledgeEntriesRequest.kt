/*
 * A single read acknowledgement that inherits AcknowledgementEntry's fields unchanged, so its JSON
 * is the same one-key object.
 */
package com.salesforce.android.smi.remote.internal.dto.request.acknowledgement

import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
internal class ReadAcknowledgeEntriesRequest(
    conversationEntryId: String,
    conversationId: UUID? = null,
) : AcknowledgementEntry(conversationEntryId, conversationId)
