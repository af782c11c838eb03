/*
 * Combines local storage of conversations with remote fetches of entries and transcripts.
 * Conversation ids created here key both.
 */
package com.obdario.ui.more.livechat

import com.obdario.ui.more.livechat.data.local.SmiLocal
import com.obdario.ui.more.livechat.data.remote.SmiRemote
import org.koin.core.annotation.Factory
import java.io.InputStream
import java.time.Instant
import java.util.UUID

@Factory
class SmiRepository(
    private val remote: SmiRemote,
    private val local: SmiLocal
) {
    suspend fun getLatestConversation() = local.getLatestConversation()

    suspend fun getConversationById(conversationId: UUID) = local.getConversationById(conversationId)

    /**
     * Generates a random id and the current time. The record is inserted before it is returned, so
     * any id a caller receives already exists locally.
     */
    suspend fun createAndStoreSmiConversation(preChatData: PreChatData) =
        SmiConversation(
            conversationId = UUID.randomUUID(),
            createdAt = Instant.now(),
            endedAt = null,
            preChatData = preChatData,
        ).also {
            local.insert(it)
        }

    suspend fun getConversationEntries(conversationId: UUID) = remote.getConversationEntries(conversationId)

    /**
     * Returns null without a remote call when no conversation is stored locally. Otherwise it
     * fetches the transcript of the latest one.
     */
    suspend fun getTranscript(): InputStream? =
        local.getLatestConversation()?.let { latest -> remote.getTranscript(latest.conversationId) }

    suspend fun deleteAllLocalData() = local.deleteAll()

    /**
     * Passes the current time as the end time. Whether an existing value is replaced is decided by
     * local.
     */
    suspend fun setEndedAtIfNotNull(conversationId: UUID) = local.setEndedAtIfNotNull(conversationId, Instant.now())

    suspend fun deleteEndedConversations(endedAtLessThan: Instant) = local.deleteEndedConversations(endedAtLessThan)
}
