package com.salesforce.android.smi.core.internal.data.repository

import androidx.paging.PagingData
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Emits a paged list of conversations as a Result.Flow using a remote data source.
 * 
 * Emits Result.Loading, reads one page of conversations from the store, then emits
 * the paged list backed by the rest service's conversation fetch.
 */
internal suspend fun FlowCollector<Result<PagingData<Conversation>>>.emitRemotePagedConversations(
    repository: ConversationRepository,
    pageSize: Int
) {
    emit(Result.Loading) // Start loading
    // The returned list is unused; this runs one page read before the remote-backed paging starts.
    repository.conversationStore
        .readList(
            amount = pageSize
        )
    // Later pages are fetched through restService.getConversations by reference, so each page load
    // calls the rest service.
    repository.conversationStore.readRemotePagedList(
        pageSize = pageSize,
        conversationsFetch = repository.restService::getConversations
    ).also {
        emitAll(it)
    }
}
