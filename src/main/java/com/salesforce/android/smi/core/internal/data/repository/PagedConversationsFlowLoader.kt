package com.salesforce.android.smi.core.internal.data.repository

import androidx.paging.PagingData
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Loads paged conversations from the local store as a Result.Flow.
 * 
 * Emits Result.Loading, reads one page of conversations from the store, then emits
 * the local paged list.
 */
internal suspend fun FlowCollector<Result<PagingData<Conversation>>>.loadPagedConversations(
    repository: ConversationRepository,
    pageSize: Int,
    sortedByActivityDescending: Boolean
) {
    // Loading is emitted before either store call, so it precedes any paged data.
    emit(Result.Loading)
    // The result of this read is discarded; it only runs so that the first page is read before the
    // paged list is built.
    repository.conversationStore.readList(
        amount = pageSize
    )
    val localFlow = repository.conversationStore.readLocalPagedList(
        pageSize = pageSize,
        sortedByActivityDescending = sortedByActivityDescending
    )
    // This suspends for as long as the local paged flow keeps emitting.
    emitAll(localFlow)
}
