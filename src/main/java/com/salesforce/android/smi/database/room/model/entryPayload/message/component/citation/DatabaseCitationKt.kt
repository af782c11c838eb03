/*
 * Converts citations between the network model and Room rows. The suspending asEntity saves the
 * citation row first to get its id, then the plain overload builds the reference and details rows
 * keyed by that id. Reading back, asModel drops the row ids and entry id and rebuilds only the
 * model fields.
 */
@file:JvmName("DatabaseCitationKt")

package com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.Citation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationContent

// saveBlock stores the citation row and returns its generated id, which then keys the related rows.
internal suspend fun Citation.asEntity(entryId: String, saveBlock: suspend (DatabaseCitation) -> Number): DatabaseCitationWithRelated {
    // The row starts with id 0 so the database assigns one; children built before saving would all
    // carry parentId 0.
    val citationEntity = DatabaseCitation(entryId).let { it.copy(id = saveBlock(it).toLong()) }
    return asEntity(citationEntity)
}

internal fun Citation.asEntity(citation: DatabaseCitation) : DatabaseCitationWithRelated {
    return DatabaseCitationWithRelated(
        citation,
        citedReference.asEntity(citation.id),
        citedDetails?.asEntity(citation.id)
    )
}

internal fun DatabaseCitationWithRelated.asModel() : Citation {
    return Citation(
        citedReference.asModel(),
        citedDetails?.asModel()
    )
}

internal fun MutableList<DatabaseCitationWithRelated>?.asModel(): CitationContent? {
    // A null list and an empty list both give null rather than an empty CitationContent.
    return if (isNullOrEmpty()) null else CitationContent(map { it.asModel() })
}
