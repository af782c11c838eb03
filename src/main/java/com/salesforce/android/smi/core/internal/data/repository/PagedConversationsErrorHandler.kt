/*
 * Emits failures from a paged conversation flow as error results.
 */
package com.salesforce.android.smi.core.internal.data.repository

import androidx.paging.PagingData
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<PagingData<Conversation>>>.emitPagingError(e: Throwable) {
    // Wrapping keeps the original throwable as the cause and copies its message.
    emit(Result.Error(Exception(e.message, e)))
}
