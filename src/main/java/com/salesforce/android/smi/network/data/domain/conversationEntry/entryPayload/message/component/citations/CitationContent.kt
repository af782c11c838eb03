/*
 * Wraps the citation list, which defaults to empty when it is not supplied.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CitationContent(
    val citations: List<Citation> = emptyList(),
)
