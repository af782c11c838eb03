/*
 * Defines three internal chat feed model variants, each of which passes its ConversationEntry
 * straight to the ChatFeedEntry.ConversationEntryModel base.
 */
package com.salesforce.android.smi.ui.internal

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.ui.ChatFeedEntry

/**
 * Sealed, so a when over these models can cover all three nested subclasses exhaustively without
 * an else branch.
 */
internal sealed class InternalChatFeedEntry constructor(entry: ConversationEntry) : ChatFeedEntry.ConversationEntryModel(entry) {

    internal class ComposedEntryModel constructor(entry: ConversationEntry) : InternalChatFeedEntry(entry)

    internal class AutomatedEntryModel constructor(entry: ConversationEntry) : InternalChatFeedEntry(entry)

    internal class IgnoredEntryModel constructor(entry: ConversationEntry) : InternalChatFeedEntry(entry)
}
