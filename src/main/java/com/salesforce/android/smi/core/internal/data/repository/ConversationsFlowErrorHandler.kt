package com.salesforce.android.smi.core.internal.data.repository

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles error emission in conversation flow read operations.
 * 
 * Converts exceptions into [Result.Error] wrapping the original throwable and its message.
 */
internal suspend fun FlowCollector<Result<List<Conversation>>>.handleConversationsError(
    e: Throwable
) {
    // Wrapping in Exception keeps the original throwable as the cause, so callers see a plain
    // Exception whose message matches the source error.
    emit(Result.Error(Exception(e.message, e)))
}
