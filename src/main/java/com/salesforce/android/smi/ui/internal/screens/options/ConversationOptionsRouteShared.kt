package com.salesforce.android.smi.ui.internal.screens.options

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.common.api.Result
import kotlinx.coroutines.flow.StateFlow

/**
 * Shared surface for the conversation options screen: state is exposed as StateFlow, and ending
 * the session suspends.
 */
interface ConversationOptionsRouteShared {
    val conversation: StateFlow<Any?>
    val pagedItems: StateFlow<Any?>
    suspend fun endSession(): Result<Unit>
    fun sendReply(optionItem: OptionItem)
}
