/*
 * Backs an options screen that offers the conversation's client menu items, searches loaded chat
 * messages and keeps recent search queries. The incoming conversation and paging flows become
 * StateFlows in viewModelScope with SharingStarted.Lazily. Each one starts on its first collector,
 * stays active until the ViewModel is cleared, and reads as an empty list before then. The query
 * in _query is combined with the latest paging snapshot, so either a new query or new pages
 * recomputes searchResults. Menu selections go to the sendReply callback, while recent queries are
 * read from and written to the repository.
 */
package com.salesforce.android.smi.ui.internal.screens.options

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.ChatFeedPagingState
import com.salesforce.android.smi.ui.internal.common.domain.RecentSearchHistoryRepository
import com.salesforce.android.smi.ui.internal.common.domain.extensions.EMPTY_STRING
import com.salesforce.android.smi.ui.internal.common.domain.extensions.rawText
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

internal class ConversationOptionsViewModel(
    conversation: Flow<Result<Conversation>>,
    pagedItems: Flow<ChatFeedPagingState>,
    private val sendReply: (OptionItem) -> Unit,
    private val recentSearchHistoryRepository: RecentSearchHistoryRepository = RecentSearchHistoryRepository.getInstance(Unit),
): ViewModel() {

    /**
     * List of recent search queries
     */
    val recentQueries = recentSearchHistoryRepository.recentQueries.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * List of Menu items available for selection.
     */
    val menuItems = conversation
        .filterIsInstance<Result.Success<Conversation>>()
        .map {
            // Non-success results are dropped by filterIsInstance, so menuItems keeps its last
            // value. Participants without a client menu add nothing, and items keep participant
            // order.
            it.data.activeParticipants.flatMap { participant ->
                participant.clientMenu?.optionItems ?: emptyList()
            }
        }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    private val _query: MutableStateFlow<String> = MutableStateFlow(String.EMPTY_STRING)

    /**
     * Latest query submitted.
     */
    val query = _query.asStateFlow()

    /**
     * Chat messages from non-system senders whose text contains the query, ignoring case.
     */
    val searchResults = query.combine(pagedItems) { query, pagingState ->
            pagingState.itemSnapshotList?.items
                ?.filterIsInstance<InternalChatFeedEntry.ComposedEntryModel>()
                ?.filter {
                    // Only entries whose contentType is "Message" can match. With the initial
                    // empty query, contains("") is true for any non-null text, so every non-system
                    // message with text matches until a query is submitted. Entries with null
                    // rawText never match, and a null snapshot list gives an empty list.
                    when (it.contentType) {
                        "Message" -> it.sender.roleType != ParticipantRoleType.System && it.rawText?.contains(query, true) == true
                        else -> false
                    }
                } ?: emptyList()
        }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * User selected an item and we'd like to reply.
     */
    fun selectMenuItem(optionItem: OptionItem) {
        sendReply(optionItem)
    }

    /**
     * User selected a search result; stores the current query as a recent query.
     */
    fun selectSearchResult(entry: ChatFeedEntry.ConversationEntryModel) {
        // Stores the query as it is when the result is picked, not text taken from the selected
        // entry.
        recentSearchHistoryRepository.addRecentQuery(query.value)
    }

    /**
     * Remove the recent query at index.
     */
    fun removeRecentQuery(index: Int) {
        recentSearchHistoryRepository.removeRecentQuery(index);
    }

    /**
     * Submit a `query` to search with.
     */
    fun submitQuery(query: String) {
        // StateFlow skips equal values, so submitting the same text again does not rerun the
        // search.
        _query.value = query;
    }

    companion object Factory {
        fun provideFactory(
            conversation: StateFlow<Result<Conversation>>,
            pagedItems: StateFlow<ChatFeedPagingState>,
            sendReply: (OptionItem) -> Unit,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras) =
                ConversationOptionsViewModel(
                    conversation,
                    pagedItems,
                    sendReply,
                ) as T
        }
    }
}
