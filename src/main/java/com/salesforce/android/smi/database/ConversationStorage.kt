package com.salesforce.android.smi.database

/**
 * Both stores are scoped to one organization and developer name.
 */
interface ConversationStorage {

    /**
     * [ConversationStore] for this organization.
     */
    val conversationStore: ConversationStore

    /**
     * [ConversationEntryStore] for this organization.
     */
    val conversationEntryStore: ConversationEntryStore
}
