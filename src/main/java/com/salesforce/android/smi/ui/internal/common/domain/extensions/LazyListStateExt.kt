package com.salesforce.android.smi.ui.internal.common.domain.extensions

import androidx.compose.foundation.lazy.LazyListState
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.salesforce.android.smi.ui.ChatFeedEntry

import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceIn

/**
 * Scrolls to the bottom of this [LazyListState] by scrolling to index 0.
 * When using asynchronous loading of [LazyListState] the size cannot be predicted
 * accurately, but item at index 0 should always be referenced correctly and the newest message.
 */
internal suspend fun LazyListState.scrollToBottom() {
    // Index 0 is the newest entry, so when the list cannot move backward it is already at the
    // bottom.
    if (canScrollBackward) {
        scrollToItem(0)
    }
}

/**
 * Scrolls to the position in this [LazyListState] that represents the supplied [entryId].
 * If it cannot be found the method reverts to [scrollToBottom]
 */
internal suspend fun LazyListState.scrollToEntryId(entryId: String?, pagingItems: LazyPagingItems<ChatFeedEntry>) {
    // A null entryId or a null index both fall back to the bottom.
    val indexOfEntryId = entryId?.let { pagingItems.findIndexByEntryId(it) }
    if (indexOfEntryId != null) {
        scrollToItem(indexOfEntryId)
    } else {
        scrollToBottom()
    }
}

/**
 * Scrolls to the bottom once the initial refresh of [pagingItems] has finished loading
 * and [predicate] returns true.
 */
internal suspend fun LazyListState.scrollToBottom(
    pagingItems: LazyPagingItems<ChatFeedEntry>,
    predicate: () -> Boolean
) {
    // Scrolling before the first refresh finishes would target a list that is still empty or
    // partial.
    val initialLoaded = pagingItems.loadState.source.refresh is LoadState.NotLoading
    if (predicate() && initialLoaded) {
        scrollToBottom()
    }
}

/**
 * Returns if this [LazyListState] is scrolled back by at least 5 entries.
 */
internal val LazyListState.isScrolledBack: Boolean
    get() = firstFullyVisibleItemIndex >= 5

/**
 * Retrieves the index of the first visible item in this [LazyListState]. When the first item is
 * partially scrolled, the index is kept within the bounds of the total item count.
 * Indices below 2 are reported as 0.
 */
internal val LazyListState.firstFullyVisibleItemIndex: Int
    get() {
        val firstVisibleItemIndex = when (firstVisibleItemScrollOffset) {
            // If we have an offset of zero then we are guaranteed to have a value. No need for out of bounds check
            0 -> this.firstVisibleItemIndex
            // Else we need to ensure that the index is within bounds.
            else -> {
                // An empty list gives -1 here, and clamping it to 0 stops coerceIn from throwing
                // on an empty range.
                val totalLastVisible = (layoutInfo.totalItemsCount - 1).coerceAtLeast(0)
                this.firstVisibleItemIndex.coerceIn(0, totalLastVisible)
            }
        }
        // Indices 0 and 1 both count as the bottom. Example: 1 gives 0, and 5 stays 5.
        return if (firstVisibleItemIndex < 2) 0 else firstVisibleItemIndex
    }
