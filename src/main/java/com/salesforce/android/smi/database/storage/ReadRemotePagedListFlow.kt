/*
 * Streams a conversation's entries as paged domain data. The data reads from the local database
 * while a remote mediator fetches older entries from the server and stores them. Database pages
 * are combined with the outbound and inbound watermark flows, so a change to either watermark
 * re-maps the entries. The function suspends while forwarding that stream to the caller's
 * collector.
 */
package com.salesforce.android.smi.database.storage

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntryWithRelated
import com.salesforce.android.smi.network.api.rest.QueryDirection
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry

import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

internal suspend fun InternalConversationEntryStore.readRemotePagedListFlow(
    collector: FlowCollector<Result<PagingData<ConversationEntry>>>,
    conversationId: UUID,
    getConversationEntries: suspend (UUID, Int, Long?, QueryDirection) -> Result<List<ConversationEntry>>,
    pageSize: Int,
) {
    // The scope is built from the collecting coroutine's context, so the cached paging data lives
    // only as long as that collection.
    val flowScope = CoroutineScope(currentCoroutineContext())
    // Server pages fetched by the mediator are written through saveRemoteEntries, and the pager
    // then reads them back through the DAO paging source.
    val conversationEntryRemoteMediator = ConversationEntryRemoteMediator(
        conversationId = conversationId,
        readMessagesFromServer = getConversationEntries,
        onSuccess = { entries ->
            saveRemoteEntries(entries = entries)
        }
    )

    // With a pageSize of 20, the first load asks for 60 rows and more load within 40 rows of an
    // edge.
    val pagerFlow = Pager(
        config = PagingConfig(
            pageSize = pageSize,
            prefetchDistance = pageSize * 2,
            enablePlaceholders = true,
            initialLoadSize = pageSize * 3
        ),
        remoteMediator = conversationEntryRemoteMediator, // LOCAL PLUS REMOTE!
        pagingSourceFactory = {
            coreDatabase.conversationEntryDao()
                .readPagedList(conversationId)
        }
    ).flow.cachedIn(flowScope)

    // A new value from any of the three flows produces a new mapped result.
    val combinedFlow = combine(
        pagerFlow,
        conversationStore.readOutboundWatermarkAsFlow(conversationId),
        conversationStore.readInboundWatermarkAsFlow(conversationId)
    ) { data: PagingData<DatabaseConversationEntryWithRelated>, outboundWaterMark: Long?, inboundWaterMark: Long? ->
        readRemotePagedListCombined(
            data = data,
            outboundWaterMark = outboundWaterMark,
            inboundWaterMark = inboundWaterMark
        )
    }.catch { e ->
        readRemotePagedListCatch(e = e)
    }

    collector.emitAll(combinedFlow)
}
