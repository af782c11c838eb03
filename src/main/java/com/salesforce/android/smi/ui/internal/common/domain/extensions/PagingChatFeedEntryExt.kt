/*
 * Adapts chat-feed paging for Compose. It collects the paging flow and reports the refresh state,
 * prepend state and snapshot through a callback. It also offers index and peek lookups on the
 * loaded snapshot, and a separator insert that swaps the order of the neighbouring entries.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import androidx.compose.runtime.Composable
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems as collectPagingItems
import androidx.paging.insertSeparators
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.ChatFeedPagingState
import kotlinx.coroutines.flow.Flow

/**
 * updateBlock runs on every recomposition of the caller, so it always receives the latest load
 * states and snapshot.
 */
@Composable
internal fun Flow<PagingData<ChatFeedEntry>>.collectAsLazyPagingItems(
    updateBlock: (ChatFeedPagingState) -> Unit
): LazyPagingItems<ChatFeedEntry> = collectPagingItems().also {
    updateBlock(it.getAsState())
}

internal fun LazyPagingItems<ChatFeedEntry>.getAsState(): ChatFeedPagingState = ChatFeedPagingState(
    refreshState = loadState.refresh,
    prependState = loadState.prepend,
    itemSnapshotList = itemSnapshotList
)

/**
 * Returns null when the index is at or beyond the snapshot size. Peeking reads the item without
 * triggering a page load.
 */
internal fun LazyPagingItems<ChatFeedEntry>.peekOrNull(index: Int) =
    this.takeIf { index < this.itemSnapshotList.size }
        ?.peek(index)

/**
 * Turns indexOfFirst's -1 into null. The predicate also sees null placeholders for entries that
 * are not loaded yet.
 */
internal fun LazyPagingItems<ChatFeedEntry>.findIndex(predicate: (ChatFeedEntry?) -> Boolean): Int? {
    val result = itemSnapshotList.indexOfFirst(predicate)
    return result.takeIf { it >= 0 }
}

/**
 * Only ConversationEntryModel entries can match; null placeholders and every other entry type
 * never match.
 */
fun LazyPagingItems<ChatFeedEntry>.findIndexByEntryId(entryId: String) = findIndex {
    when (it) {
        is ChatFeedEntry.ConversationEntryModel -> it.entryId == entryId
        else -> false
    }
}

/**
 * Gives null unless the entry at the index is a ComposedEntryModel whose isUnread flag is true.
 */
internal fun LazyPagingItems<ChatFeedEntry>.peekUnreadOrNull(index: Int) = peekOrNull(index)
    ?.let { it as? InternalChatFeedEntry.ComposedEntryModel }
    ?.takeIf { it.isUnread }

/**
 * Like insertSeparators, but passes the neighbouring entries to [block] in swapped order.
 */
internal fun PagingData<ChatFeedEntry>.insertSeparatorsReversed(
    block: (before: ChatFeedEntry?, after: ChatFeedEntry?) -> ChatFeedEntry?
): PagingData<ChatFeedEntry> = insertSeparators { before, after -> block(after, before) }
