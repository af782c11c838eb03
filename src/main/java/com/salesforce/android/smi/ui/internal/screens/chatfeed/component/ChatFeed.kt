/*
 * Renders the chat conversation as a bottom-anchored, reverse-layout lazy list of paged entries,
 * with a progress/typing row at the very bottom and a date break above the oldest loaded entry.
 * ChatFeed owns the list state and runs three effects: scroll to bottom when a new outbound entry
 * appears, scroll to bottom after paging refreshes or progress changes unless the user has
 * scrolled back, and scroll once to a focused entry. While scrolling is idle it reports the unread
 * entry at the first fully visible index through onRead. Every row passes through
 * OverridableEntryContainer, and EntryContainer picks the default renderer by entry type.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.res.stringResource
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey

import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.component.LocalViewComponents
import com.salesforce.android.smi.ui.internal.common.domain.NetworkIndicatorManager
import com.salesforce.android.smi.ui.internal.common.domain.extensions.asInternalModel
import com.salesforce.android.smi.ui.internal.common.domain.extensions.firstFullyVisibleItemIndex
import com.salesforce.android.smi.ui.internal.common.domain.extensions.isScrolledBack
import com.salesforce.android.smi.ui.internal.common.domain.extensions.peekUnreadOrNull
import com.salesforce.android.smi.ui.internal.common.domain.extensions.scrollToBottom
import com.salesforce.android.smi.ui.internal.common.domain.extensions.scrollToEntryId
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.EntryFocusState
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.LocalEntryFocusState
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.ProgressIndicatorEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.loading.ComposedEntryPlaceholder
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.ui.navigation.PreChatMode

import kotlinx.coroutines.launch

@Composable
internal fun ColumnScope.ChatFeed(
    fallbackTimestamp: Long,
    pagingItems: LazyPagingItems<ChatFeedEntry>,
    progressIndicator: ChatFeedEntry.ProgressIndicatorModel?,
    typingIndicator: ChatFeedEntry.ProgressIndicatorModel?,
    unreadCount: Int,
    networkIndicatorState: NetworkIndicatorManager.NetworkIndicatorState,
    isServiceUnavailable: Boolean,
    focusedEntryId: String?,
    lastOutboundEntry: ChatFeedEntry?,
    isTyping: Boolean,
    attachmentConfiguration: AttachmentConfiguration,
    navigateToPreChat: (PreChatMode) -> Unit,
    navigateToAttachmentViewer: (attachmentId: String?) -> Unit,
    navigateToForm: (entryId: String) -> Unit,
    onRead: (entry: InternalChatFeedEntry.ComposedEntryModel) -> Unit,
    onRetry: (entry: ChatFeedEntry.ConversationEntryModel) -> Unit,
    onSelection: (OptionItem) -> Unit,
    onCancel: (entryId: String) -> Unit
) {
    val lazyListState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // Wrapping these reads in derivedStateOf means recomposition happens only when the derived
    // value changes, not on every scroll frame.
    val isScrolledBackState = remember { derivedStateOf { lazyListState.isScrolledBack } }
    val isScrollInProgressState = remember { derivedStateOf { lazyListState.isScrollInProgress } }
    val firstFullyVisibleItemIndexState = remember { derivedStateOf { lazyListState.firstFullyVisibleItemIndex } }
    // Recomputed on each composition from the last loaded item, which reverseLayout draws topmost,
    // so the break shows that entry's timestamp; with nothing loaded yet it uses
    // fallbackTimestamp.
    val dateBreak = ChatFeedEntry.DateBreakModel(pagingItems.itemSnapshotList.items.lastOrNull()?.timestamp ?: fallbackTimestamp)
    // Holds the keyId of the outbound entry the list last jumped to, so the same entry does not
    // cause a second jump.
    val scrolledToOutbound = remember { mutableStateOf<String?>(null) }
    // Remembered without a key, so a later change to focusedEntryId does not replace this state.
    val entryFocusState = remember { mutableStateOf(EntryFocusState(focusedEntryId)) }

    // Runs during composition, so onRead can fire on any idle recomposition; skipping it
    // mid-scroll avoids marking entries read while they only pass by.
    if (!isScrollInProgressState.value) {
        pagingItems.peekUnreadOrNull(firstFullyVisibleItemIndexState.value)
            ?.let(onRead)
    }

    LaunchedEffect(lastOutboundEntry?.keyId) {
        when {
            // The null check matters: on first composition both values are null, the first
            // condition fails, and the else branch runs, so the list always starts scrolled to the
            // bottom.
            scrolledToOutbound.value != null && scrolledToOutbound.value == lastOutboundEntry?.keyId -> Unit
            else -> {
                scrolledToOutbound.value = lastOutboundEntry?.keyId
                lazyListState.scrollToBottom()
            }
        }
    }

    // Restarts whenever the refresh state, the progress flag or the scrolled-back flag changes,
    // cancelling any scroll still running from the previous keys.
    LaunchedEffect(
        key1 = pagingItems.loadState.source.refresh,
        key2 = progressIndicator?.isActive,
        key3 = isScrolledBackState.value
    ) {
        // Captured once when the effect starts, while the scrolled-back flag below is read fresh
        // each time the condition is evaluated.
        val isNotLoading = pagingItems.loadState.source.refresh is LoadState.NotLoading
        // The condition blocks the jump while the user is reading older messages, and otherwise
        // allows it when progress is active or the refresh has finished.
        lazyListState.scrollToBottom(pagingItems) {
            !isScrolledBackState.value && (progressIndicator?.isActive == true || isNotLoading)
        }
    }

    LaunchedEffect(pagingItems.loadState.source.refresh) {
        // Waits for a finished refresh so the focused entry can be found among loaded items; the
        // isScrolled flag makes this a one-time jump that later refreshes skip.
        if (pagingItems.loadState.source.refresh is LoadState.NotLoading && !entryFocusState.value.isScrolled) {
            lazyListState.scrollToEntryId(entryFocusState.value.entryId, pagingItems)
            // Mutates the existing EntryFocusState object rather than assigning a new one, so this
            // alone does not trigger recomposition.
            entryFocusState.value.isScrolled = true
        }
    }

    // Resolved here because the semantics block below is not a composable scope and cannot call
    // stringResource.
    val accessibilityLabel = stringResource(R.string.smi_chat_feed_accessibility)
    // weight(1f) gives the feed the remaining height of the parent column; BottomCenter places the
    // notification badge over the bottom of the list.
    Box(
        modifier = Modifier.fillMaxSize().weight(1f),
        contentAlignment = Alignment.BottomCenter
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            ServiceUnavailableBanner(networkIndicatorState, !isServiceUnavailable)
            // With reverseLayout, index 0 sits at the bottom, so the order below reads bottom to
            // top: indicator row, newest to oldest entries, then the date break.
            LazyColumn(
                modifier = Modifier.fillMaxSize()
                    .padding(horizontal = SMIDimens.Padding.dp12)
                    .semantics {
                        paneTitle = accessibilityLabel
                        // Makes the list one traversal group, so the timestamp-based
                        // traversalIndex values set on rows order screen-reader focus only within
                        // the feed.
                        isTraversalGroup = true
                    },
                state = lazyListState,
                reverseLayout = true,
                verticalArrangement = Arrangement.spacedBy(SMIDimens.zero),
            ) {
                // A fixed key keeps the indicator row stable as index 0 while paged items are
                // inserted above it.
                item("typingIndicator") {
                    OverridableEntryContainer(entry = progressIndicator) {
                        ProgressIndicatorEntry(
                            modelAgent = progressIndicator,
                            modelSite = typingIndicator,
                            allowTypingIndicator = isTyping
                        )
                    }
                }
                // Keys must be unique across the whole LazyColumn, including the indicator and
                // date break keys, or Compose throws at layout time.
                items(
                    count = pagingItems.itemCount,
                    key = pagingItems.itemKey { entry -> entry.keyId },
                    contentType = pagingItems.itemContentType { entry -> entry.contentType }
                ) { index ->
                    val chatFeedEntry = pagingItems[index]
                    // pagingItems[index] can be null for a not-yet-loaded position; that null
                    // flows through to EntryContainer, which draws a placeholder.
                    OverridableEntryContainer(entry = chatFeedEntry) {
                        EntryContainer(
                            entry = chatFeedEntry,
                            configuration = attachmentConfiguration,
                            state = entryFocusState.value,
                            navigateToPreChat = navigateToPreChat,
                            navigateToAttachmentViewer = navigateToAttachmentViewer,
                            navigateToForm = navigateToForm,
                            onRetry = onRetry,
                            onSelection = onSelection,
                            onCancel = onCancel
                        )
                    }
                }
                item(dateBreak.keyId) {
                    OverridableEntryContainer(entry = dateBreak) {
                        SyntheticEntryContainer(entry = dateBreak, navigateToPreChat = navigateToPreChat)
                    }
                }
            }
        }
        // Shown only while scrolled back; the click handler is not a suspend context, so the
        // scroll is launched in the remembered composition scope.
        NotificationBadge(visible = isScrolledBackState.value, count = unreadCount) {
            coroutineScope.launch {
                lazyListState.scrollToBottom()
            }
        }
    }
}

/**
 * Chooses the default rendering for one entry: a placeholder for null, synthetic containers for
 * pre-chat receipts and date breaks, and the internal model's container for conversation entries.
 */
@Composable
private fun EntryContainer(
    entry: ChatFeedEntry?,
    configuration: AttachmentConfiguration,
    state: EntryFocusState,
    navigateToPreChat: (PreChatMode) -> Unit,
    navigateToAttachmentViewer: (attachmentId: String?) -> Unit,
    navigateToForm: (entryId: String) -> Unit,
    onRetry: (entry: ChatFeedEntry.ConversationEntryModel) -> Unit,
    onSelection: (OptionItem) -> Unit,
    onCancel: (entryId: String) -> Unit
) {
    when (entry) {
        null -> ComposedEntryPlaceholder()
        else -> Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
            // Progress and typing models draw nothing here because the dedicated bottom row
            // renders them from separate parameters.
            when (entry) {
                is ChatFeedEntry.ProgressIndicatorModel -> Unit // handled by ProgressIndicatorEntry()
                is ChatFeedEntry.TypingIndicatorModel -> Unit // handled by ProgressIndicatorEntry()
                is ChatFeedEntry.PreChatReceiptModel -> SyntheticEntryContainer(
                    entry = entry,
                    navigateToPreChat = navigateToPreChat
                )
                is ChatFeedEntry.DateBreakModel -> SyntheticEntryContainer(
                    entry = entry,
                    navigateToPreChat = navigateToPreChat
                )
                is ChatFeedEntry.ConversationEntryModel -> {
                    // Provide the entry focus state to the entry's components.
                    CompositionLocalProvider(LocalEntryFocusState provides state) {
                        // Automated entries get their own container and ignored entries render
                        // nothing; only composed entries receive the navigation and action
                        // callbacks.
                        when (val internalModel = entry.asInternalModel) {
                            is InternalChatFeedEntry.AutomatedEntryModel -> AutomatedEntryContainer(
                                entry = internalModel
                            )
                            is InternalChatFeedEntry.ComposedEntryModel -> ComposedEntryContainer(
                                entry = internalModel,
                                attachmentConfiguration = configuration,
                                navigateToAttachmentViewer = navigateToAttachmentViewer,
                                navigateToForm = navigateToForm,
                                onRetry = onRetry,
                                onSelection = onSelection,
                                onCancel = onCancel
                            )
                            is InternalChatFeedEntry.IgnoredEntryModel -> Unit // not displayed
                        }
                    }
                }
            }
        }
    }
}

/**
 * Wraps each row so a custom ChatFeedEntry from LocalViewComponents can wrap or replace the
 * default content; mergeDescendants makes the row a single accessibility node.
 */
@Composable
private fun OverridableEntryContainer(
    entry: ChatFeedEntry?,
    content: @Composable () -> Unit
) {
    val localViewComponents = LocalViewComponents.current
    Box(
        modifier = Modifier.fillMaxWidth()
            .semantics(mergeDescendants = true) {
                // Orders screen-reader traversal by timestamp, for example an entry at 1000 before
                // one at 2000; the float conversion can lose precision for large epoch values, and
                // null entries keep the default order.
                entry?.timestamp?.toFloat()?.let { traversalIndex = it }
            },
        contentAlignment = Alignment.TopStart
    ) {
        when (entry) {
            // A null entry, meaning a placeholder, bypasses the override and shows the default
            // content directly.
            null -> content()
            else -> with(localViewComponents) {
                // Hands the entry and the default content lambda to the provided view components,
                // which decide whether to render that default.
                ChatFeedEntry(entry) { content() }
            }
        }
    }
}
