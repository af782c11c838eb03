package com.salesforce.android.smi.database.storage

import androidx.paging.PagingData
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import kotlinx.coroutines.flow.FlowCollector

/**
 * Used as the catch handler for the paged flow; the error's message and cause are wrapped, not
 * rethrown.
 */
internal fun FlowCollector<Result.Success<PagingData<ConversationEntry>>>.readRemotePagedListCatch(e: Throwable) {
    // The error result is built but not emitted, so the flow just completes.
    Result.Error(Exception(e.message, e))
}
