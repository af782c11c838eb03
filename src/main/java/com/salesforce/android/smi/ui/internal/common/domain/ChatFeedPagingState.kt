package com.salesforce.android.smi.ui.internal.common.domain

import androidx.paging.ItemSnapshotList
import androidx.paging.LoadState

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.NetworkError
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.extensions.messageContent
import com.salesforce.android.smi.ui.internal.screens.chatfeed.AttachmentsTimestampComparator

/**
 * Contains the paging state of the chat feed's paging dataset,
 * the retrieval of individual entries and helper functions mapping chat feed paging state to
 * strict business rules relevant to the chat feed
 */
internal data class ChatFeedPagingState(
    val refreshState: LoadState = LoadState.NotLoading(false),
    private val prependState: LoadState = LoadState.NotLoading(false),
    val itemSnapshotList: ItemSnapshotList<ChatFeedEntry>? = null
) {
    /**
     * Checks whether there is a mid session required event entry,
     * this happens when the agent responds to the first outbound entry in the loaded data
     * with a required pre-chat.
     *
     * @return [InternalChatFeedEntry.ComposedEntryModel] pre chat entry model with error, null if the
     * composed entry model does not represent a mid session required pre chat.
     *
     */
    val midSessionErrorEntry: InternalChatFeedEntry.ComposedEntryModel? get() {
        // If the paging data is null, return null early.
        if (itemSnapshotList == null) return null

        // Check for an outbound entry, if none exist return null early.
        val outboundEntryIndex = itemSnapshotList.indexOfFirst {
            // Placeholder items in the snapshot are null, fail the type check and are skipped.
            it is InternalChatFeedEntry.ComposedEntryModel &&
                it.isOutboundEntry
        }
        if (outboundEntryIndex == -1) return null

        // Find the first outbound entry with an expectation failed error; it must be that same entry.
        val expectationFailureErrorEntryIndex = itemSnapshotList.indexOfFirst {
            it is InternalChatFeedEntry.ComposedEntryModel &&
                it.isOutboundEntry &&
                it.error is NetworkError.ExpectationFailedError
        }
        // The error counts only on the first outbound entry; an ExpectationFailedError on a later
        // outbound entry yields null.
        return if (expectationFailureErrorEntryIndex != outboundEntryIndex) {
            null
        } else {
            // The index equals outboundEntryIndex, which is not -1 here, so this resolves to that
            // composed entry.
            itemSnapshotList.getOrNull(expectationFailureErrorEntryIndex) as InternalChatFeedEntry.ComposedEntryModel?
        }
    }

    /**
     * Checks whether show pre chat is actively being required via a mid-session pre chat prefetch
     *
     * @return true if there is a mid-session pre chat entry and a response is being awaited, false
     * if otherwise
     */
    val isMidSessionPreChatRequired: Boolean get() {
        // True only while the first outbound entry in the snapshot carries an
        // ExpectationFailedError.
        return midSessionErrorEntry != null
    }

    /**
     * The files of the loaded composed entries, newest entry first, as the attachment viewer pages
     * through them.
     */
    val attachments: List<FileAsset>
        get() = itemSnapshotList.orEmpty()
            .filterIsInstance<InternalChatFeedEntry.ComposedEntryModel>()
            .sortedWith(AttachmentsTimestampComparator<InternalChatFeedEntry.ComposedEntryModel>())
            .flatMap { (it.messageContent as? StaticContentFormat.AttachmentsFormat)?.attachments.orEmpty() }

    /**
     * Retrieves a single previously loaded conversation entry by ID.
     *
     * @param entryId the id of an entry belonging to the conversation's resource id.
     * @return an instance of [ChatFeedEntry.ConversationEntryModel] if one matches the
     * given id, null otherwise
     */
    fun getEntryById(entryId: String): ChatFeedEntry.ConversationEntryModel? {
        // Other entry types are skipped; with duplicate ids the first in snapshot order wins; null
        // when no snapshot exists.
        return itemSnapshotList?.filterIsInstance<ChatFeedEntry.ConversationEntryModel>()
            ?.firstOrNull { it.entryId == entryId }
    }
}
