/*
 * Chat feed screen state. SDK state (conversation, remote configuration, network, business hours)
 * is exposed as lazily started StateFlows in viewModelScope. Alongside it the view model owns
 * local state: pre-chat submission status, the UI's paging snapshot, the fallback message and the
 * newest outbound entry. The UI pushes its snapshot through updatePagingItems, which drives the
 * queue and progress indicators, attachments and the loading state. ChatFeedStateManager combines
 * these flows into a ChatState and calls back executeLoadingAction to navigate, submit
 * configuration, retry or refetch. Send methods launch coroutines and record the newest resulting
 * entry in lastOutboundEntry.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.data
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.SMIGlobalState
import com.salesforce.android.smi.ui.internal.common.domain.ChatFeedPagingState
import com.salesforce.android.smi.ui.internal.common.domain.NetworkIndicatorManager
import com.salesforce.android.smi.ui.internal.common.domain.ProgressIndicatorManager
import com.salesforce.android.smi.ui.internal.common.domain.extensions.asChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.extensions.conversationEntriesPagingData
import com.salesforce.android.smi.ui.internal.common.domain.extensions.isWithinBusinessHours
import com.salesforce.android.smi.ui.internal.common.domain.extensions.isOnlyHiddenPreChatEnabled
import com.salesforce.android.smi.ui.internal.common.domain.extensions.message
import com.salesforce.android.smi.ui.internal.common.domain.extensions.mutableStateIn
import com.salesforce.android.smi.ui.internal.common.domain.extensions.networkIndicatorState
import com.salesforce.android.smi.ui.internal.common.domain.extensions.openedTimestamp
import com.salesforce.android.smi.ui.internal.common.domain.extensions.remoteConfiguration
import com.salesforce.android.smi.ui.internal.common.domain.extensions.throttled
import com.salesforce.android.smi.ui.internal.common.domain.extensions.toInactive
import com.salesforce.android.smi.ui.internal.screens.chatfeed.ChatFeedStateManager.ChatState
import com.salesforce.android.smi.ui.internal.screens.prechat.PreChatRouteShared.PreChatSubmissionStatus
import com.salesforce.android.smi.ui.navigation.PreChatMode
import com.salesforce.android.smi.ui.navigation.SMINavigation
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Clients and managers default to those held by globalState. The default progressIndicatorManager
 * is built from the conversationClient parameter, so that parameter must stay before it in the
 * list.
 */
internal class ChatFeedViewModel(
    globalState: SMIGlobalState,
    private val coreClient: CoreClient = globalState.coreClient,
    internal val conversationClient: ConversationClient = globalState.conversationClient,
    chatFeedStateManager: ChatFeedStateManager = ChatFeedStateManager(),
    progressIndicatorManager: ProgressIndicatorManager = ProgressIndicatorManager(conversationClient),
): ViewModel(), ChatFeedSharedViewModel {

    companion object {
        private val TAG = ChatFeedViewModel::class.java.name
    }

    internal val logger = Logger.getLogger(TAG)

    /**
     * Captured once when the view model is created.
     */
    private val createConversationOnSubmit = globalState.uiConfiguration.createConversationOnSubmit

    /**
     * globalState also serves as the navigator, so every screen change in this class goes through
     * it.
     */
    private val navigation: SMINavigation = globalState

    // region conversation SDK state flows
    private val _conversation = conversationClient.conversation
    /**
     * Also feeds isWithinBusinessHours below.
     */
    val openedTimestamp = conversationClient.openedTimestamp

    /**
     * Kept mutable so updateRemoteConfiguration can overwrite it with a freshly retrieved result.
     * It starts as Loading.
     */
    private val _remoteConfiguration = coreClient.remoteConfiguration.mutableStateIn(viewModelScope, Result.Loading)
    override val remoteConfiguration = _remoteConfiguration.stateIn(viewModelScope, SharingStarted.Lazily, Result.Loading)

    /**
     * Starts Unsubmitted. It changes through updatePreChatSubmissionStatus, onMidSessionStart, and
     * the reset to Unsubmitted when the state reaches ChatFeed.
     */
    private val _preChatSubmissionStatus = MutableStateFlow(PreChatSubmissionStatus.Unsubmitted)
    val preChatSubmissionStatus = _preChatSubmissionStatus.asStateFlow()

    /**
     * Emits content only for a successfully loaded configuration where only hidden pre-chat is
     * enabled and the fallback message is enabled with non-null content. Everything else is
     * filtered out, so it emits nothing and does not clear the current value. It is mutable so
     * dismissFallbackMessage can null it.
     */
    private val _fallbackMessage = remoteConfiguration
        .filterIsInstance<Result.Success<RemoteConfiguration>>()
        .map { result -> result.data }
        .filter { it.isOnlyHiddenPreChatEnabled() }
        .map { it.fallbackMessage }
        .filter { it.isEnabled && it.content != null }
        .map { it.content }
        .mutableStateIn(viewModelScope, null)
    val fallbackMessage = _fallbackMessage.asStateFlow()

    override val conversation = _conversation.stateIn(viewModelScope, SharingStarted.Lazily, Result.Loading)

    /**
     * Empty paging state until the UI calls updatePagingItems with its current snapshot.
     */
    private val _pagedItems = MutableStateFlow(ChatFeedPagingState())
    override val pagedItems = _pagedItems.asStateFlow()

    val networkIndicatorState = coreClient
        .networkIndicatorState(viewModelScope)
        .stateIn(viewModelScope, SharingStarted.Lazily, NetworkIndicatorManager.NetworkIndicatorState.None)

    /**
     * Reads as true until the first computed value arrives.
     */
    val isWithinBusinessHours = coreClient
        .isWithinBusinessHours(openedTimestamp)
        .stateIn(viewModelScope, SharingStarted.Lazily, true)

    // The indicator turns inactive once a newer inbound entry is at the top of the feed.
    val queuePosition = progressIndicatorManager.queuePosition.combine(pagedItems) { model, state ->
        val topEntry = state.itemSnapshotList?.firstOrNull()
        // The top of the feed is the first item in the snapshot. A null snapshot or empty list
        // leaves the model unchanged.
        val composedEntry: InternalChatFeedEntry.ComposedEntryModel? = topEntry as? InternalChatFeedEntry.ComposedEntryModel
        val automatedEntry: InternalChatFeedEntry.AutomatedEntryModel? = topEntry as? InternalChatFeedEntry.AutomatedEntryModel
        // Only inbound entries strictly newer than the indicator count. For example, with an
        // indicator timestamp of 1000, a top inbound entry at 1005 makes it inactive, while an
        // entry at 1000 or an outbound entry keeps it as is.
        val newerInboundEntry = (composedEntry ?: automatedEntry)?.takeIf { entry ->
            !entry.isOutboundEntry && entry.timestamp > model.timestamp
        }
        newerInboundEntry?.let { model.toInactive } ?: model
    }.stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * Unlike queuePosition, only a composed entry on top deactivates this indicator. Automated
     * entries leave it active.
     */
    val progressIndicator = progressIndicatorManager.progressIndicator.combine(pagedItems) { model, state ->
        val topEntry = state.itemSnapshotList?.firstOrNull()
        val composedEntry = topEntry as? InternalChatFeedEntry.ComposedEntryModel
        val newerInboundEntry = composedEntry?.takeIf { entry ->
            !entry.isOutboundEntry && entry.timestamp > model.timestamp
        }
        newerInboundEntry?.let { model.toInactive } ?: model
    }.stateIn(viewModelScope, SharingStarted.Lazily, null)

    val conversationEntriesPagingData = conversationClient.conversationEntriesPagingData(conversation)

    /**
     * Zero while loading, on error, or when the conversation data is null.
     */
    val unreadMessageCount = _conversation.map { result -> result.data?.unreadMessageCount ?: 0 }
        .stateIn(viewModelScope, SharingStarted.Lazily, 0)

    /**
     * Not converted to a StateFlow, so each collector maps pagedItems on its own.
     */
    override val attachments = pagedItems.map { it.attachments }

    /**
     * The state manager receives executeLoadingAction as its callback, so states computed here
     * trigger navigation and network work in this view model.
     */
    val loadingStateResult = chatFeedStateManager.chatFeedStateFlow(
        remoteConfiguration,
        fallbackMessage,
        conversation,
        preChatSubmissionStatus,
        pagedItems,
        ::executeLoadingAction
    )
    .stateIn(viewModelScope, SharingStarted.Lazily, ChatState.Loading)

    /**
     * Holds the outbound entry with the latest timestamp seen so far. It is updated only through
     * updateLastOutboundEntry.
     */
    private val _lastOutboundEntry = MutableStateFlow<ChatFeedEntry?>(null)
    val lastOutboundEntry = _lastOutboundEntry.asStateFlow()

    // endregion

    suspend fun executeLoadingAction(state: ChatState) {
        logger.log(Level.INFO, "ExecuteLoadingAction for state: ${state.name}")
        // States not listed here, such as Loading, take no action.
        when (state) {
            ChatState.PreChat -> navigation.navigateToPreChat(PreChatMode.ConversationStart)
            // Does nothing until the configuration has loaded. The conversation is created on
            // submit only when the UI configuration allows it and no mid-session pre-chat is
            // pending.
            ChatState.PreChatSubmitted -> {
                (remoteConfiguration.value as? Result.Success)?.let {
                    conversationClient.submitRemoteConfiguration(
                        it.data,
                        createConversationOnSubmit && !pagedItems.value.isMidSessionPreChatRequired
                    )
                }
            }
            // Resends the entry that required mid-session pre-chat, this time with the loaded
            // configuration. If the configuration or that entry is missing, nothing happens. The
            // outcome is only logged.
            ChatState.MidSessionPreChatSubmitted -> {
                (remoteConfiguration.value as? Result.Success)?.let {
                    pagedItems.value.midSessionErrorEntry?.let { entry ->
                        val result = conversationClient.retryEntry(
                            entry = entry,
                            remoteConfiguration = it.data,
                        )
                        val resultName = result::class.java.simpleName
                        val entryName = ConversationEntry::class.java.simpleName
                        val message = if (result is Result.Error) ": ${result.exception.message}" else ""
                        // Logs for example "Error<ConversationEntry>: " followed by the exception
                        // message, or "Success<ConversationEntry>" with no suffix.
                        logger.log(Level.INFO, "${resultName}<${entryName}>$message")
                    }
                }
            }
            // The refetched configuration flows back through remoteConfiguration into the state
            // manager.
            ChatState.MidSessionPreChatRequired -> updateRemoteConfiguration()
            // Once the feed is shown, the status returns to Unsubmitted so a later pre-chat round
            // starts fresh.
            ChatState.ChatFeed -> updatePreChatSubmissionStatus(PreChatSubmissionStatus.Unsubmitted)
            else -> Unit
        }
        logger.log(Level.INFO, "ExecuteLoadingAction complete for state: ${state.name}")
    }

    override fun updatePreChatSubmissionStatus(status: PreChatSubmissionStatus) {
        _preChatSubmissionStatus.value = status
    }

    fun dismissFallbackMessage() {
        // A later qualifying configuration emission can set the message again.
        _fallbackMessage.value = null
    }

    fun onMidSessionStart() {
        // Null while the configuration is not loaded.
        val isOnlyHiddenPreChatEnabled = remoteConfiguration.value.data?.isOnlyHiddenPreChatEnabled()
        logger.log(Level.INFO, "onMidSessionStart - isOnlyHiddenPreChatEnabled: $isOnlyHiddenPreChatEnabled")
        // Only an explicit false opens the pre-chat form. Null (not loaded) and true both mark
        // pre-chat as submitted directly.
        if (isOnlyHiddenPreChatEnabled == false) navigation.navigateToPreChat(PreChatMode.SessionStart)
        else updatePreChatSubmissionStatus(PreChatSubmissionStatus.Submitted)
    }

    /**
     * Launched and not awaited. The result, including an error, replaces the current configuration
     * value.
     */
    private fun updateRemoteConfiguration() = viewModelScope.launch {
        _remoteConfiguration.value = coreClient.retrieveRemoteConfiguration()
    }

    fun updatePagingItems(pagingItems: ChatFeedPagingState) {
        _pagedItems.value = pagingItems
    }

    override fun getEntryById(entryId: String): ChatFeedEntry.ConversationEntryModel? =
        pagedItems.value.getEntryById(entryId)

    /**
     * Returns true as soon as sending is launched, not when it finishes, and false for entries
     * that are not form messages. Navigation back to the feed happens after sendForm returns.
     */
    override fun submitForm(entry: ChatFeedEntry): Boolean {
        val message = (entry as? ChatFeedEntry.ConversationEntryModel)?.message
        return (message as? Message.FormMessage)
            ?.let { formMessage ->
                viewModelScope.launch {
                    conversationClient.throttled.sendForm(formMessage)
                    navigation.navigateToChatFeed()
                }
                true
            } ?: false
    }

    fun sendAttachments(context: Context, attachmentList: List<Uri>, message: String?) {
        // With exactly one attachment, the text travels with it. With zero or several attachments,
        // the text is sent as a separate message.
        if (attachmentList.size != 1) message?.let { sendMessage(it) }
        viewModelScope.launch {
            val updateMessage = if (attachmentList.size == 1) message else null
            conversationClient.throttled?.let { conversationClient ->
                val result = conversationClient.sendAttachments(context, attachmentList, updateMessage)
                // The list overload picks the newest successful entry from the result.
                updateLastOutboundEntry(result.data)
            }
        }
        logger.log(Level.INFO, "Send Attachments: $attachmentList")
    }

    fun start() {
        // The core client receives viewModelScope for its stream.
        coreClient.start(viewModelScope)
        logger.log(Level.INFO, "Start Stream")
    }

    fun stop() {
        coreClient.stop()
        logger.log(Level.INFO, "Stop Stream")
    }

    fun sendMessage(message: String): Job {
        return viewModelScope.launch {
            // The returned Job lets callers wait for or cancel the send.
            updateLastOutboundEntry(conversationClient.throttled.sendMessage(message))
        }.also {
            logger.log(Level.INFO, "Send Message: $message")
        }
    }

    fun sendTypingEvent(): Job = viewModelScope.launch {
        conversationClient.sendTypingEvent()
    }

    /**
     * When includeRemoteConfiguration is true but the configuration has not loaded, null is
     * passed. Non-conversation entries are ignored.
     */
    fun retryEntry(entry: ChatFeedEntry, includeRemoteConfiguration: Boolean): Job = viewModelScope.launch {
        (entry as? ChatFeedEntry.ConversationEntryModel)?.let { conversationEntry ->
            val remoteConfig = if (includeRemoteConfiguration) remoteConfiguration.value.data else null
            updateLastOutboundEntry(conversationClient.retryEntry(conversationEntry, remoteConfig))
        }
    }

    fun readEntry(entry: ChatFeedEntry.ConversationEntryModel) {
        // Only composed or automated entries with a message payload, not yet read and from a
        // non-local sender, are marked. Everything else is skipped without logging.
        if ((entry is InternalChatFeedEntry.ComposedEntryModel || entry is InternalChatFeedEntry.AutomatedEntryModel)
            && entry.status != ConversationEntryStatus.Read
            && entry.sender.isLocal.not()
            && entry.payload is EntryPayload.MessagePayload
        ) {
            viewModelScope.launch {
                conversationClient.markAsRead(entry)
            }
            logger.log(Level.INFO, "Read Entry: ${entry.entryId} - ${entry.entryType}")
        }
    }

    /**
     * The resulting entry may become lastOutboundEntry if it is the newest.
     */
    override fun sendReply(optionItem: OptionItem) {
        viewModelScope.launch {
            conversationClient.throttled?.let { conversationClient ->
                val result = conversationClient.sendReply(optionItem)
                updateLastOutboundEntry(result)
            }
        }
    }

    fun sendCancel(entry: ConversationEntry) {
        viewModelScope.launch {
            // The result of the cancel is not recorded.
            conversationClient.throttled?.sendCancel(entry)
        }
    }

    override suspend fun endSession() = conversationClient.endSession()

    private fun updateLastOutboundEntry(result: Result<*>) {
        // Results whose data is not a ConversationEntry are ignored.
        val entry = result.data as? ConversationEntry ?: return
        // Replaces the stored entry only when none is stored or the new one is strictly newer. For
        // example, with 2000 stored, 1999 and 2000 are ignored and 2001 replaces it.
        if(_lastOutboundEntry.value?.timestamp != null) {
            if (entry.timestamp >_lastOutboundEntry.value?.timestamp as Long){
                _lastOutboundEntry.value = entry.asChatFeedEntry
            }
        } else {
            _lastOutboundEntry.value = entry.asChatFeedEntry
        }
    }

    private fun updateLastOutboundEntry(entryList: List<Any?>?) {
        // Keeps only successful results, takes the one with the largest timestamp, and hands it to
        // the single-result overload. Null, empty or all-failed lists change nothing.
        entryList?.filterIsInstance<Result.Success<ConversationEntry>>()
            ?.maxByOrNull { it.data.timestamp }
            ?.let { updateLastOutboundEntry(it) }
    }
}
