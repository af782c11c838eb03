/*
 * Declares what the conversation options screen shares: the conversation and the paged chat feed
 * as observable StateFlows, a suspending call that ends the session and reports a Result, and
 * sending a chosen option item as a reply.
 */
package com.salesforce.android.smi.ui.internal.screens.options

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.ui.internal.common.domain.ChatFeedPagingState
import kotlinx.coroutines.flow.StateFlow

internal interface ConversationOptionsRouteShared {
    val conversation: StateFlow<Result<Conversation>>
    val pagedItems: StateFlow<ChatFeedPagingState>
    suspend fun endSession(): Result<Unit>
    fun sendReply(optionItem: OptionItem)
}
