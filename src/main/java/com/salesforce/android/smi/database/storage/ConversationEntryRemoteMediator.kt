package com.salesforce.android.smi.database.storage

import androidx.paging.LoadType
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntryWithRelated
import com.salesforce.android.smi.network.api.rest.QueryDirection
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry

import java.util.UUID
import java.util.logging.Level
import java.util.logging.Logger

/**
 * The class ConversationEntryRemoteMediator loads pages of conversation entries and saves them.
 *
 * @constructor
 * @param conversationId the UUID of the current conversation
 * @param getConversationEntries a function to call to query conversation entries.
 * @param saveConversationEntries a function to call to save the queried conversation entries.
 */
internal class ConversationEntryRemoteMediator(
    private val conversationId: UUID,
    private val getConversationEntries: suspend (conversationId: UUID, limit: Int, referenceTimestamp: Long?, direction: QueryDirection) -> Result<List<ConversationEntry>>,
    private val saveConversationEntries: suspend (conversationEntries: List<ConversationEntry>?) -> Unit
) : RemoteMediator<Int, DatabaseConversationEntryWithRelated>() {
    private val logger = Logger.getLogger(TAG)

    /**
     * InitializeAction determines whether the first load should happen or not. It's configured to return SKIP_INITIAL_REFRESH,
     * which skips the initial refresh.
     *
     */
    override suspend fun initialize(): InitializeAction = InitializeAction.SKIP_INITIAL_REFRESH
    /**
     * Load will get the timestamp and limit based on the PagingState and calls the private load.
     *
     * @param loadType  The load type.
     * @param state The current paging state.
     * @returns a MediatorResult.
     */
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, DatabaseConversationEntryWithRelated>
    ): RemoteMediator.MediatorResult {
        logger.log(Level.INFO, "Load type: $loadType Pages loaded: ${state.pages.size}")

        // The timestamp will be used for querying paginated ConversationEntry objects.
        val timestamp: Long? = when (loadType) {
            LoadType.REFRESH -> null
            LoadType.PREPEND -> {
                // Dirty entries are skipped so that the reference timestamp always comes from a
                // stored clean entry; if every loaded entry is dirty, the timestamp is null.
                firstCleanEntryAscending(state.pages)?.conversationEntry?.timestamp
            }
            LoadType.APPEND -> {
                firstCleanEntryDescending(state.pages)?.conversationEntry?.timestamp
            }
        }
        val limit: Int = when (loadType) {
            // The initial query uses the configured initialLoadSize.
            LoadType.REFRESH -> state.config.initialLoadSize
            // Any later query uses the configured pageSize.
            else -> state.config.pageSize
        }
        // REFRESH always queries with a null timestamp and initialLoadSize, while PREPEND and
        // APPEND query from a clean edge entry with pageSize.
        return load(timestamp, limit, loadType)
    }

    private fun getToQueryDirection(loadType: LoadType): QueryDirection = when (loadType) {
        // The descending direction means it is sorted by latest timestamp.
        LoadType.REFRESH -> QueryDirection.Descending
        LoadType.APPEND -> QueryDirection.Descending
        // Only PREPEND asks for entries in ascending order; REFRESH and APPEND both page toward
        // older entries.
        LoadType.PREPEND -> QueryDirection.Ascending
    }

    /**
     * Load will call the provided function to get the paginated ConversationEntry objects.
     *
     * @param timestamp The reference timestamp to query from, or null.
     * @param limit The max number of records to pull.
     * @param loadType The type of page operation for this particular load.
     * @returns a MediatorResult.
     */
    private suspend fun load(timestamp: Long?, limit: Int, loadType: LoadType): RemoteMediator.MediatorResult {
        return try {
            val direction = getToQueryDirection(loadType)
            logger.log(Level.INFO, "Querying entries - conversationId: $conversationId | timestamp: $timestamp | direction $direction")
            when (val queryResult = getConversationEntries(conversationId, limit, timestamp, direction)) {
                // Success result
                is Result.Success -> {
                    // On success, first() and last() throw if the list is empty; the catch below
                    // turns that into MediatorResult.Error.
                    logger.log(Level.INFO, "Query Success response: entries found - ${queryResult.data.size} | start: ${queryResult.data.first().timestamp} | end: ${queryResult.data.last().timestamp}")
                    saveConversationEntries(queryResult.data)
                    // endOfPaginationReached is only set to true on an Empty result, so paging
                    // keeps asking for more until a query returns nothing.
                    MediatorResult.Success(endOfPaginationReached = false)
                }
                // Empty result
                Result.Empty -> {
                    logger.log(Level.INFO, "Query Empty response")
                    MediatorResult.Success(endOfPaginationReached = true)
                }
                // Error result
                is Result.Error -> {
                    logger.log(Level.WARNING, "Query Error response: ${queryResult.exception.message}")
                    MediatorResult.Error(queryResult.exception)
                }
                // Any other result is treated as an unknown response.
                else -> {
                    val unknownError = Exception("Query unknown response")
                    logger.log(Level.WARNING, unknownError.message!!)
                    // This is a direct return from load, so unlike the other branches it does not
                    // pass through the try expression's value.
                    return MediatorResult.Error(unknownError)
                }
            }
        } catch (ex: Exception) {
            logger.log(Level.WARNING, "MediatorError: ${ex.message}")
            MediatorResult.Error(ex)
        }
    }

    /**
     * This iterates through the pages from last to first, returning the last entry that's not dirty
     * @param pages the pages that we're searching through
     * @returns the last clean DatabaseConversationEntryWithRelated, or null
     */
    private fun firstCleanEntryDescending(pages: List<PagingSource.LoadResult.Page<Int, DatabaseConversationEntryWithRelated>>): DatabaseConversationEntryWithRelated? {
        // Pages and their data are both walked in reverse, so the result is the clean entry
        // nearest the end of the last page.
        pages.reversed().forEach { page ->
            page.data.reversed().forEach { conversationEntry ->
                if (!conversationEntry.conversationEntry.isDirty) {
                    return conversationEntry
                }
            }
        }
        return null
    }

    /**
     * This iterates through the pages, returning the first entry that's not dirty
     * @param pages the pages that we're searching through
     * @returns the first clean DatabaseConversationEntryWithRelated, or null
     */
    private fun firstCleanEntryAscending(pages: List<PagingSource.LoadResult.Page<Int, DatabaseConversationEntryWithRelated>>): DatabaseConversationEntryWithRelated? {
        // The search stops at the first clean entry in page order.
        pages.forEach { page ->
            page.data.forEach { conversationEntry ->
                if (!conversationEntry.conversationEntry.isDirty) {
                    return conversationEntry
                }
            }
        }
        return null
    }

    private companion object {
        val TAG = ConversationEntryRemoteMediator::class.java.name
    }
}
