package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations

import com.squareup.moshi.JsonClass

/**
 * Inline citation metadata: the cited claim and its location offset.
 */
@JsonClass(generateAdapter = true)
data class CitedInlineMetadata(
    val claim: CitationClaim?,
    val citedLocationOffset: Int,
)
