/*
 * Feeds a Paging pipeline of locally stored conversations by fetching pages from a remote source
 * and writing them to the local store, using each conversation's creation timestamp as the cursor.
 * The public load turns the Paging load type into a timestamp and a size. The private load calls
 * getConversations, passes any data to saveConversations and maps the outcome to a MediatorResult.
 */
package com.salesforce.android.smi.database.storage

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.database.room.model.DatabaseConversationWithRelated
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import java.util.logging.Level
import java.util.logging.Logger

/**
 * getConversations takes a string, a page size and an optional creation-timestamp cursor, and the
 * string is always passed as null here; saveConversations receives each successful page before
 * success is reported.
 */
@OptIn(ExperimentalPagingApi::class)
internal class ConversationRemoteMediator(
    private val getConversations: suspend (String?, Int, Long?) -> Result<List<Conversation>>,
    private val saveConversations: suspend (List<com.salesforce.android.smi.network.data.domain.conversation.Conversation>) -> Unit
) : RemoteMediator<Int, DatabaseConversationWithRelated>() {

    companion object {
        private val TAG: String = ConversationRemoteMediator::class.java.name
    }

    private val logger = Logger.getLogger(TAG)

    /**
     * Runs a remote REFRESH as soon as paging starts, so the newest conversations are fetched even
     * when local rows already exist.
     */
    override suspend fun initialize(): InitializeAction = InitializeAction.LAUNCH_INITIAL_REFRESH

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, DatabaseConversationWithRelated>
    ): MediatorResult {

        logger.log(Level.INFO, "Load type: $loadType Pages loaded: ${state.pages.size}")

        // Query our DB to start at the correct page for conversations
        val timestamp = when (loadType) {
            LoadType.REFRESH -> null // no timestamp, query starts from the newest conversations
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true) // nothing is prepended
            LoadType.APPEND -> {
                // The cursor is the creation time of the last loaded row; with nothing loaded it
                // is null and the query starts again from the newest conversations.
                val localLastTimeConvo = state.lastItemOrNull()
                localLastTimeConvo?.conversation?.createdAt
            }
        }

        // For example, with pageSize 20 and the default initialLoadSize of three pages, a refresh
        // requests 60 rows and each append requests 20.
        val limit = if (loadType == LoadType.REFRESH) {
            state.config.initialLoadSize
        } else {
            state.config.pageSize
        }

        return load(timestamp, limit)
    }

    /**
     * Requests services layer for conversations then stores them.
     *
     * @param lastCreatedTimestamp Long? creation timestamp to query from
     * @param limit Int maximum number of conversations to query
     * @return MediatorResult
     */
    private suspend fun load(
        lastCreatedTimestamp: Long?,
        limit: Int,
    ): MediatorResult {
        try {
            logger.log(Level.INFO, "Querying conversations - | timestamp: $lastCreatedTimestamp")

            val result = getConversations(
                null,
                limit,
                lastCreatedTimestamp
            )

            // Success always reports more data, so pagination only ends once a later request comes
            // back Empty.
            when (result) {
                is Result.Success -> {
                    logger.log(Level.INFO, "Query Success response: convos found - ${result.data.size} | start: ${result.data.first().createdAt} | end: ${result.data.last().createdAt}")
                    // Store returned values in room db
                    saveConversations(result.data)

                    // Yes more data can be loaded.
                    return MediatorResult.Success(endOfPaginationReached = false)
                }
                is Result.Empty -> {
                    logger.log(Level.INFO, "Query Empty response")
                    // No more data to load.
                    return MediatorResult.Success(endOfPaginationReached = true)
                }
                is Result.Error -> {
                    logger.log(Level.WARNING, "Query Error response: ${result.exception.message}")
                    return MediatorResult.Error(result.exception)
                }
                else -> {
                    val error = MediatorResult.Error(Exception("Query unknown response"))
                    logger.log(Level.WARNING, error.throwable.message)
                    return error
                }
            }
        } catch (e: Exception) {
            // Exceptions from the fetch, the save or the logging become a MediatorResult.Error
            // instead of propagating out of load.
            logger.log(Level.WARNING, "MediatorError: ${e.message}")
            return MediatorResult.Error(e)
        }
    }
}
