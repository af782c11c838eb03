package com.salesforce.android.smi.database.storage

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.asEntity
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationContent

/**
 * Saves the citations of [citationContent] to the database.
 * Each citation is saved with its associated metadata and references.
 *
 * @param citationContent Object containing citations with related citations and metadata.
 */
internal suspend fun InternalConversationEntryStore.saveCitations(
    citationContent: CitationContent,
    conversationEntryId: String,
) {
    // An empty citations list writes nothing. asEntity gets saveDatabaseCitation as its callback,
    // so anything it saves is written before the cited reference that depends on it.
    citationContent.citations.forEach { mappedCitationContentItem ->
        // Insert CitationsContent data and citation content data into the database
        val mappedCitation = mappedCitationContentItem.asEntity(
            conversationEntryId = conversationEntryId,
            save = { saveDatabaseCitation(it) },
        )

        // Insert the cited reference data into the database dependent on citation content
        coreDatabase.citedReferenceDao().save(mappedCitation.citedReference)

        // citedDetails is optional. When it is null, the details and inline metadata are skipped,
        // but the cited reference above is still saved.
        mappedCitation.citedDetails?.let {
            // Saves the related citation details into the database
            coreDatabase.citedDetailsDao().save(it.entity)

            // Save the metadata list related to citations
            coreDatabase.citedInlineMetadataDao().save(it.inlineMetadata)
        }
    }
}
