/*
 * Composes the chat feed screen from the shared ChatFeedViewModel. It collects the view model's
 * flows as lifecycle-aware state and picks a placeholder, a fallback dialog, or the feed with its
 * input bar according to the chat state. User actions go back as view model calls, and navigation
 * goes through SMIGlobalState.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.SMIGlobalState
import com.salesforce.android.smi.ui.internal.common.component.ScreenScaffold
import com.salesforce.android.smi.ui.internal.common.domain.extensions.collectAsLazyPagingItems
import com.salesforce.android.smi.ui.internal.screens.chatfeed.ChatFeedStateManager.ChatState
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.ChatFeed
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.fallbackmessage.FallbackMessageDialog
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input.ChatFeedInputBar
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.loading.LoadingFeedPlaceholder

/**
 * The chat feed: the conversation's entries above the input bar, under a top bar that leads back
 * and to the conversation options. The stream runs while the route is shown.
 */
@Composable
internal fun ChatFeedRoute(
    globalState: SMIGlobalState,
    entryId: String?,
    viewModel: ChatFeedViewModel,
) {
    // Captured here because sendAttachments needs a Context inside the send lambda.
    val context = LocalContext.current
    val attachmentConfiguration = globalState.uiConfiguration.attachmentConfiguration
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED and
    // resumes with the latest value. Each change recomposes this route.
    val chatState by viewModel.loadingStateResult.collectAsStateWithLifecycle()
    val fallbackMessage by viewModel.fallbackMessage.collectAsStateWithLifecycle()
    val progressIndicator by viewModel.progressIndicator.collectAsStateWithLifecycle()
    val queuePosition by viewModel.queuePosition.collectAsStateWithLifecycle()
    val unreadMessageCount by viewModel.unreadMessageCount.collectAsStateWithLifecycle()
    val networkIndicatorState by viewModel.networkIndicatorState.collectAsStateWithLifecycle()
    val isWithinBusinessHours by viewModel.isWithinBusinessHours.collectAsStateWithLifecycle()
    val lastOutboundEntry by viewModel.lastOutboundEntry.collectAsStateWithLifecycle()
    val pagingItems = viewModel.conversationEntriesPagingData.collectAsLazyPagingItems(viewModel::updatePagingItems)

    // Keyed on the view model, so start runs once when the route enters composition. stop runs
    // when the route leaves or the view model changes, and recomposition does not restart it.
    DisposableEffect(viewModel) {
        viewModel.start()
        onDispose { viewModel.stop() }
    }

    // Back and the options button go through the global state.
    ScreenScaffold(
        title = R.string.smi_chat_feed_title,
        onBack = globalState::navigateBack,
        actions = {
            IconButton(onClick = globalState::navigateToOptions) {
                `ComposableSingletons$ChatFeedScreenKt`.`lambda$890520555`()
            }
        },
    ) {
        // Stacks the feed above the input bar.
        Column(modifier = Modifier.fillMaxSize()) {
            // Loading and FallbackMessage replace the whole content. Every other state, including
            // any new ChatState value, shows the feed and the input bar.
            when (chatState) {
                ChatState.Loading -> LoadingFeedPlaceholder(attachmentConfiguration)
                // Only the dialog is shown in this state, with no feed or input bar behind it.
                ChatState.FallbackMessage -> FallbackMessageDialog(
                    text = fallbackMessage,
                    onDismiss = viewModel::dismissFallbackMessage,
                )
                else -> {
                    // isServiceUnavailable is the inverse of being within business hours.
                    // focusedEntryId is the route's entryId, which is null when the route was
                    // opened without one. onRetry always passes false as its second argument, and
                    // onCancel does nothing when no entry has the given id.
                    ChatFeed(
                        fallbackTimestamp = viewModel.openedTimestamp,
                        pagingItems = pagingItems,
                        progressIndicator = progressIndicator,
                        typingIndicator = queuePosition,
                        unreadCount = unreadMessageCount,
                        networkIndicatorState = networkIndicatorState,
                        isServiceUnavailable = !isWithinBusinessHours,
                        focusedEntryId = entryId,
                        lastOutboundEntry = lastOutboundEntry,
                        isTyping = globalState.uiConfiguration.agentConfiguration.useProgressIndicators,
                        attachmentConfiguration = attachmentConfiguration,
                        navigateToPreChat = globalState::navigateToPreChat,
                        navigateToAttachmentViewer = globalState::navigateToAttachmentViewer,
                        navigateToForm = globalState::navigateToForm,
                        onRead = viewModel::readEntry,
                        onRetry = { entry -> viewModel.retryEntry(entry, false) },
                        onSelection = viewModel::sendReply,
                        onCancel = { id -> viewModel.getEntryById(id)?.let(viewModel::sendCancel) },
                    )
                    // Text alone goes through sendMessage. With attachments, blank text becomes
                    // null, so two photos sent with only spaces typed go out with no text.
                    ChatFeedInputBar(
                        chatState = chatState,
                        attachmentConfiguration = attachmentConfiguration,
                        onSend = { text, attachments ->
                            if (attachments.isEmpty()) viewModel.sendMessage(text)
                            else viewModel.sendAttachments(context, attachments, text.ifBlank { null })
                        },
                        onMidSessionStart = viewModel::onMidSessionStart,
                        sendTypingEvent = { viewModel.sendTypingEvent() },
                    )
                }
            }
        }
    }
}
