/*
 * Persists chat conversations locally, translating between the domain SmiConversation and the
 * stored SmiConversationEntity that SmiConversationDao handles. Every public method suspends and
 * runs its DAO call on Dispatchers.IO, so callers can invoke it from the main thread. Reads pass
 * through mapToDomain, while insert builds the entity inline, so both mappings must change
 * together when a PreChatData field is added.
 */
package com.obdario.ui.more.livechat.data.local

import com.obdario.data.common.local.ObdarioDatabase
import com.obdario.ui.more.livechat.PreChatData
import com.obdario.ui.more.livechat.SmiConversation
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.annotation.Factory

/**
 * Koin builds a new instance for each injection; the DAO defaults to the one from the database but
 * can be passed in directly.
 */
@Factory
class SmiLocal(
    private val obdarioDatabase: ObdarioDatabase,
    val smiConversationDao: SmiConversationDao = obdarioDatabase.smiConversationDao(),
) {

    /**
     * Yields null when the DAO finds no row, without calling mapToDomain.
     */
    suspend fun getLatestConversation(): SmiConversation? = withContext(Dispatchers.IO) {
        smiConversationDao.getLatest()?.let { mapToDomain(it) }
    }

    suspend fun deleteAll(): Unit = withContext(Dispatchers.IO) {
        smiConversationDao.deleteAll()
    }

    /**
     * Copies each prechat field by name into the embedded PreChatDataEntity.
     */
    suspend fun insert(model: SmiConversation): Unit = withContext(Dispatchers.IO) {
        smiConversationDao.insert(
            SmiConversationEntity(
                conversationId = model.conversationId,
                createdAt = model.createdAt,
                endedAt = model.endedAt,
                preChatData = PreChatDataEntity(
                    firstName = model.preChatData.firstName,
                    lastName = model.preChatData.lastName,
                    email = model.preChatData.email,
                    orderId = model.preChatData.orderId,
                    memberNumber = model.preChatData.memberNumber,
                    memberTier = model.preChatData.memberTier,
                    language = model.preChatData.language,
                )
            )
        )
    }

    /**
     * Returns the DAO's Int result unchanged.
     */
    suspend fun setEndedAtIfNotNull(conversationId: UUID, endedAt: Instant): Int = withContext(Dispatchers.IO) {
        smiConversationDao.setEndedAtIfNotNull(conversationId, endedAt)
    }

    suspend fun deleteEndedConversations(olderThan: Instant): Unit = withContext(Dispatchers.IO) {
        smiConversationDao.deleteEndedConversations(olderThan)
    }

    /**
     * Yields null when no row matches the given id.
     */
    suspend fun getConversationById(conversationId: UUID): SmiConversation? = withContext(Dispatchers.IO) {
        smiConversationDao.getConversationById(conversationId)?.let { mapToDomain(it) }
    }

    /**
     * Mirrors the field copy in insert in reverse, so a round trip keeps every field.
     */
    private fun mapToDomain(entity: SmiConversationEntity) = SmiConversation(
        conversationId = entity.conversationId,
        createdAt = entity.createdAt,
        endedAt = entity.endedAt,
        preChatData = PreChatData(
            firstName = entity.preChatData.firstName,
            lastName = entity.preChatData.lastName,
            email = entity.preChatData.email,
            orderId = entity.preChatData.orderId,
            memberNumber = entity.preChatData.memberNumber,
            memberTier = entity.preChatData.memberTier,
            language = entity.preChatData.language,
        )
    )
}
