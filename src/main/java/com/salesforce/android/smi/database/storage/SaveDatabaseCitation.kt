/*
 * Writes one citation row through the core database's citation DAO and returns the Long result of
 * that save.
 */
package com.salesforce.android.smi.database.storage

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitation

/**
 * saveCitations passes this as the save callback to asEntity for each citation.
 */
internal suspend fun InternalConversationEntryStore.saveDatabaseCitation(
    databaseCitation: DatabaseCitation,
): Long = coreDatabase.citationDao().save(databaseCitation)
