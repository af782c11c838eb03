/*
 * Merges five input flows (remote configuration, fallback message, conversation, pre-chat
 * submission status and paging state) into a single stream of chat states. It picks the first
 * matching case in a fixed priority order, then refines a ChatFeed result using the paging state.
 * Consecutive equal states are dropped. Each remaining state is handed to a caller-supplied
 * suspend action launched on the IO dispatcher and is also passed downstream. Nothing is emitted
 * until every input flow has produced at least one value, because combine waits for all of them.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed

import androidx.paging.LoadState

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversation.ConversationStatus
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import com.salesforce.android.smi.ui.internal.common.domain.ChatFeedPagingState
import com.salesforce.android.smi.ui.internal.common.domain.extensions.isOnlyHiddenPreChatEnabled
import com.salesforce.android.smi.ui.internal.common.domain.extensions.isTermsAndConditionsEnabled
import com.salesforce.android.smi.ui.internal.common.domain.extensions.isVisiblePreChatFormEnabled
import com.salesforce.android.smi.ui.internal.screens.prechat.PreChatRouteShared
import com.salesforce.android.smi.ui.navigation.SMIDestination

import java.util.logging.Level
import java.util.logging.Logger

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Computes the correct navigation state for the Chat Feed Screen based on:
 *
 * - Remote configuration, including its Pre Chat and Terms and Conditions flags.
 * - Fallback message.
 * - Existing conversation.
 * - Pre Chat submission status.
 * - Paging state.
 */
internal class ChatFeedStateManager(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    companion object {
        private val TAG: String = ChatFeedStateManager::class.java.name
    }
    private val logger = Logger.getLogger(TAG)
    /**
     * Each state carries a destination: PreChat uses the pre-chat destination, and every other
     * state uses a chat feed destination with a null argument.
     */
    enum class ChatState(
        private val destination: SMIDestination = SMIDestination.ChatFeed(null)
    ) {
        Loading,
        FallbackMessage,
        PreChat(SMIDestination.PreChat()),
        PreChatSubmitted,
        MidSessionPreChatRequired,
        MidSessionPreChatSubmitted,
        ChatFeed,
        Closed;
    }

    /**
     * Returns a cold flow, so the combine below starts only when a collector subscribes, and each
     * separate collection runs its own combine and its own actions.
     */
    fun chatFeedStateFlow(
        remoteConfigFlow: Flow<Result<RemoteConfiguration>>,
        fallbackMessageFlow: Flow<String?>,
        conversationFlow: Flow<Result<Conversation>>,
        preChatSubmissionStatusFlow: Flow<PreChatRouteShared.PreChatSubmissionStatus>,
        pagingStateFlow: Flow<ChatFeedPagingState>,
        stateAction: suspend (chatState: ChatState) -> Unit
    ): Flow<ChatState> {
        // Whenever any input emits, the lambda reruns with that new value and the latest value of
        // every other input.
        val flow = combine(
            remoteConfigFlow,
            fallbackMessageFlow,
            conversationFlow,
            preChatSubmissionStatusFlow,
            pagingStateFlow
        ) { remoteConfigResult, fallbackMessage, conversationResult, preChatSubmissionStatus, chatFeedPagingState ->
            logger.log(Level.INFO, "${remoteConfigResult::class.java.simpleName}<${RemoteConfiguration::class.java.simpleName}>${if (remoteConfigResult is Result.Error) ": ${remoteConfigResult.exception.message}" else ""}")
            logger.log(Level.INFO, "${conversationResult::class.java.simpleName}<${Conversation::class.java.simpleName}>${if (conversationResult is Result.Error) ": ${conversationResult.exception.message}" else ""}")
            // Cases are checked top to bottom and the first match wins. Loading of either the
            // config or the conversation therefore outranks a fallback message, which in turn
            // outranks a failed or empty config. For example, config Success, conversation not yet
            // Success, status Unsubmitted and a visible pre-chat form give PreChat; the same
            // inputs with status Submitted give PreChatSubmitted.
            val computeState =
                when {
                    remoteConfigResult is Result.Loading -> {
                        logger.log(Level.INFO, "Remote Configuration loading")
                        ChatState.Loading
                    }
                    conversationResult is Result.Loading -> {
                        logger.log(Level.INFO, "Display loading screen while we attempt to fetch the conversation")
                        ChatState.Loading
                    }
                    fallbackMessage != null -> {
                        logger.log(Level.INFO, "FallbackMessage is enabled $fallbackMessage")
                        ChatState.FallbackMessage
                    }
                    // A missing or failed configuration skips every pre-chat check and goes
                    // straight to the feed, even when no conversation exists.
                    remoteConfigResult is Result.Empty || remoteConfigResult is Result.Error -> {
                        logger.log(Level.INFO, "Remote Configuration missing or failed")
                        ChatState.ChatFeed
                    }
                    // An existing conversation always bypasses pre-chat, whatever the submission
                    // status; only its Closed status changes the result.
                    conversationResult is Result.Success
                            && (conversationResult as? Result.Success)?.data?.status == ConversationStatus.Closed -> {
                        logger.log(Level.INFO, "Conversation closed. Proceed to the chat feed and disable the input.")
                        ChatState.Closed
                    }
                    conversationResult is Result.Success -> {
                        logger.log(Level.INFO, "Conversation exists. Proceed to the chat feed")
                        ChatState.ChatFeed
                    }
                    // Reached only when the conversation is neither loading nor Success, so
                    // pre-chat is offered only for a conversation that does not exist yet.
                    preChatSubmissionStatus == PreChatRouteShared.PreChatSubmissionStatus.Unsubmitted
                            && remoteConfigResult is Result.Success
                            && (remoteConfigResult.data.isTermsAndConditionsEnabled() || remoteConfigResult.data.isVisiblePreChatFormEnabled()) -> {
                        logger.log(Level.INFO, "Conversation missing and remote configuration should load pre-chat.")
                        ChatState.PreChat
                    }
                    // Hidden-only pre-chat has no form to show, so it is treated as already
                    // submitted without waiting for the user.
                    preChatSubmissionStatus == PreChatRouteShared.PreChatSubmissionStatus.Unsubmitted
                            && remoteConfigResult is Result.Success
                            && remoteConfigResult.data.isOnlyHiddenPreChatEnabled() -> {
                        logger.log(Level.INFO, "Only Hidden pre-chat is enabled.")
                        ChatState.PreChatSubmitted
                    }
                    preChatSubmissionStatus == PreChatRouteShared.PreChatSubmissionStatus.Submitted
                            && remoteConfigResult is Result.Success -> {
                        logger.log(Level.INFO, "Pre-Chat was submitted and no existing conversation found.")
                        ChatState.PreChatSubmitted
                    }
                    else -> {
                        logger.log(Level.INFO, "Otherwise, open chat feed")
                        ChatState.ChatFeed
                    }
                }
            logger.log(Level.INFO, "Post computeState $computeState")
            // Only a ChatFeed result is refined here; Closed, PreChat and the other states pass
            // through unchanged. A paging refresh that is still loading is checked first and turns
            // ChatFeed into Loading, ahead of any mid-session pre-chat need.
            if (computeState == ChatState.ChatFeed && chatFeedPagingState.refreshState is LoadState.Loading) {
                logger.log(Level.INFO, "Launching ChatFeed. Paging refresh state loading")
                ChatState.Loading
            } else if (computeState == ChatState.ChatFeed && chatFeedPagingState.isMidSessionPreChatRequired && preChatSubmissionStatus == PreChatRouteShared.PreChatSubmissionStatus.Submitted) {
                logger.log(Level.INFO, "Mid-session pre-chat submitted")
                ChatState.MidSessionPreChatSubmitted
            } else if (computeState == ChatState.ChatFeed && chatFeedPagingState.isMidSessionPreChatRequired && preChatSubmissionStatus == PreChatRouteShared.PreChatSubmissionStatus.Unsubmitted) {
                logger.log(Level.INFO, "Mid-session pre-chat required")
                ChatState.MidSessionPreChatRequired
            } else {
                computeState
            }
        }.distinctUntilChanged()

        // Because of distinctUntilChanged above, the action and the emit run only when the state
        // differs from the previous one. The launched action is not awaited, so the emit below can
        // happen before, during or after it runs.
        return object: Flow<ChatState> {
            override suspend fun collect(collector: FlowCollector<ChatState>) {
                flow.collect {
                    // Runs the state action on the IO dispatcher, then passes the state on
                    CoroutineScope(ioDispatcher).launch {
                        logger.log(Level.INFO, "Launch state action: $it")
                        stateAction(it)
                    }
                    // Emits on the collecting coroutine and suspends until the downstream
                    // collector accepts the state.
                    collector.emit(it)
                }
            }
        }
    }

}
