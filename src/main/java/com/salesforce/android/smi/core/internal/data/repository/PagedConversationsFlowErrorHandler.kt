package com.salesforce.android.smi.core.internal.data.repository

import androidx.paging.PagingData
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles error emission in paged conversation flow read operations.
 * 
 * Converts exceptions into [Result.Error] wrapping the original throwable and its message.
 */
internal suspend fun FlowCollector<Result<PagingData<Conversation>>>.handlePagedConversationsError(
    e: Throwable
) {
    // The throwable is kept as the cause of a new Exception carrying its message, so details
    // survive the Result.Error wrapping.
    emit(Result.Error(Exception(e.message, e)))
}
