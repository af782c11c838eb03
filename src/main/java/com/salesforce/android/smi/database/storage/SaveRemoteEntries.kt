/*
 * Persists server-returned entries with one save call per entry, in list order.
 */
package com.salesforce.android.smi.database.storage

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry

internal suspend fun InternalConversationEntryStore.saveRemoteEntries(entries: List<ConversationEntry>) {
    entries.forEach { entry -> save(entry, false) }
}
