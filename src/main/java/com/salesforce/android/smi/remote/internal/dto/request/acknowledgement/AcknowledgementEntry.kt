/*
 * Carries one entry id into JSON; the transient conversationId stays in memory only and defaults
 * to null.
 */
package com.salesforce.android.smi.remote.internal.dto.request.acknowledgement

import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
internal open class AcknowledgementEntry(
    val conversationEntryId: String,
    @Transient val conversationId: UUID? = null,
)
