/*
 * Maps cited references to and from Room rows; only link references are handled, flattened into
 * one row.
 */
@file:JvmName("DatabaseCitedReferenceKt")

package com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationLink
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedReference
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedReferenceType

internal fun CitedReference.asEntity(parentId: Long): DatabaseCitedReference {
    // The link is stored as its url alone; any other CitedReference subtype throws
    // NoWhenBranchMatchedException, so saving fails for it.
    return when (val citedReference = this) {
        is CitedReference.LinkCitedReference -> DatabaseCitedReference(
            parentId,
            citedReference.citedReferenceType,
            citedReference.link.url,
            citedReference.recordId,
            citedReference.label
        )
        else -> throw NoWhenBranchMatchedException()
    }
}

internal fun DatabaseCitedReference.asModel(): CitedReference.LinkCitedReference {
    // Every CitedReferenceType is covered by this one branch, so a new type breaks compilation
    // here; the CitationLink is rebuilt from the stored url.
    return when (this.citedReferenceType) {
        CitedReferenceType.Link ->
            CitedReference.LinkCitedReference(
                CitationLink(this.url),
                this.recordId,
                this.label
            )
    }
}
