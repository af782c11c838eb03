/*
 * Tags citation details with a type; the inline-metadata variant carries a metadata list and
 * always reports InlineMetadata.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations

interface CitedDetails {
    val citedDetailsType: CitedDetailsType

    data class InlineMetadataCitedDetails(
        val inlineMetadata: List<CitedInlineMetadata>
    ) : CitedDetails {
        override val citedDetailsType = CitedDetailsType.InlineMetadata
    }
}
