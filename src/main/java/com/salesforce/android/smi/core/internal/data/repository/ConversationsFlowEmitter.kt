package com.salesforce.android.smi.core.internal.data.repository

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

/**
 * Emits a list of conversations from the local store as a Result.Flow.
 * 
 * Emits Result.Loading first, then every list read from the conversation store wrapped in Result.Success.
 */
internal suspend fun FlowCollector<Result<List<Conversation>>>.emitConversations(
    repository: ConversationRepository,
    limit: Int,
    olderThanTimestamp: Long?,
    sortedByActivityDescending: Boolean
) {
    // Loading goes out before the store is read, so collectors see it first even when the list
    // arrives at once.
    emit(Result.Loading)
    // The null argument is passed in the second position.
    repository.conversationStore.readListAsFlow(
        limit,
        null,
        olderThanTimestamp,
        sortedByActivityDescending
    ).map {
        Result.Success(it)
    }.also {
        // emitAll suspends until the store flow completes, so each later list read becomes another
        // Success.
        emitAll(it)
    }
}
