package com.salesforce.android.smi.core.internal.data.repository

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles the common error mapping for conversation flow read operations.
 * 
 * Converts exceptions into [Result.Error] wrapping the original throwable and its message.
 */
internal suspend fun FlowCollector<Result<List<Conversation>>>.mapConversationsError(
    e: Throwable
) {
    // The original throwable stays as the cause; a null message in the source error gives a null
    // message here too.
    emit(Result.Error(Exception(e.message, e)))
}
