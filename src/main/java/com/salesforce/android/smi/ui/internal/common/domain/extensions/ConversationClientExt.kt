/*
 * Builds the chat feed's paging stream for a conversation client. Successful pages of conversation
 * entries are mapped to chat feed entries, then pass through two separator passes: one adds a
 * pre-chat submission card when conversation data is present, and one groups entries and inserts
 * date break headers. Separator logic lives in a ChatFeedSeparators built from the client's opened
 * timestamp. A throttled wrapper of the client is exposed alongside.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators
import androidx.paging.map
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.data
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.ChatFeedSeparators
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

@OptIn(ExperimentalPagingApi::class)
fun ConversationClient.conversationEntriesPagingData(
    conversationFlow: Flow<Result<Conversation>>
): Flow<PagingData<ChatFeedEntry>> {

    // Only successful paged results are emitted
    val conversationEntryFlow = conversationEntriesPaged()
        .filterIsInstance<Result.Success<PagingData<ConversationEntry>>>()
        .map { it.data }

    // combine waits until both flows have emitted once, then rebuilds the composed PagingData from
    // the latest pair whenever either one emits. With SOURCE_COMPLETE, separators at the list ends
    // are only added once paging reaches that end.
    return conversationEntryFlow.combine(conversationFlow) { entries, conversationResult ->

        val composedEntries = entries
            .map { entry ->
                // Map each ConversationEntry to its chat feed entry
                entry.asChatFeedEntry
            }
            .insertSeparators(TerminalSeparatorType.SOURCE_COMPLETE) { before, after ->
                // Insert the prechat submission card when the conversation is available
                conversationResult.data?.let { conversation ->
                    conversationSeparators.insertPreChatSubmissionCard(after, before, conversation)
                }
            }
            .insertSeparators(TerminalSeparatorType.SOURCE_COMPLETE) { before, after ->
                // Group entries and insert date break headers
                conversationSeparators.groupConversationEntries(
                    after as? InternalChatFeedEntry.ComposedEntryModel,
                    before as? InternalChatFeedEntry.ComposedEntryModel
                )
                // Only this last expression becomes the separator, and the grouping call's return
                // value is discarded.
                conversationSeparators.insertDateBreakHeader(after, before)
            }

        composedEntries
    }
}

/**
 * Each read returns the current wall-clock time in milliseconds, not a stored value.
 */
public val ConversationClient.openedTimestamp: Long
    get() = Date().time

/**
 * Each access constructs a new ChatFeedSeparators with a freshly read timestamp.
 */
private val ConversationClient.conversationSeparators: ChatFeedSeparators
    get() = ChatFeedSeparators(openedTimestamp = openedTimestamp)

/**
 * Delegates to getIdempotentInstance with this client.
 */
internal val ConversationClient.throttled: ThrottledConversationClient
    get() = ThrottledConversationClient.getIdempotentInstance(this)
