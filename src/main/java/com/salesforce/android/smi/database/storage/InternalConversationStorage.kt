package com.salesforce.android.smi.database.storage

import android.content.Context

import com.salesforce.android.smi.database.ConversationEntryStore
import com.salesforce.android.smi.database.ConversationStorage
import com.salesforce.android.smi.database.ConversationStore

/**
 * A concrete implementation of [ConversationStorage].
 *
 * It provides the stores responsible for managing the database instances
 * that house conversations and conversation entries.
 *
 * @param appContext Used for creating the database storage.
 * @param organizationId Used to uniquely identify the database storage.
 * @param developerName Used to uniquely identify the database storage.
 */
public class InternalConversationStorage(
    appContext: Context,
    organizationId: String,
    developerName: String,
) : ConversationStorage {
    /**
     * This must stay above conversationEntryStore. Kotlin initialises properties in declaration
     * order, and the entry store's create reads this value.
     */
    override val conversationStore: ConversationStore =
        InternalConversationStore.create(appContext, organizationId, developerName)
    /**
     * Only the conversation store is passed here, not organizationId or developerName.
     */
    override val conversationEntryStore: ConversationEntryStore =
        InternalConversationEntryStore.create(appContext, conversationStore)
}
