/*
 * Cited references expose their kind through citedReferenceType. The link variant wraps a
 * CitationLink with an optional record id and label.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations

public interface CitedReference {
    public val citedReferenceType: CitedReferenceType

    public data class LinkCitedReference(
        public val link: CitationLink,
        public val recordId: String? = null,
        public val label: String? = null,
    ) : CitedReference {
        override val citedReferenceType: CitedReferenceType = CitedReferenceType.Link
    }
}
