/*
 * Declares the Room queries over the smi_conversation table: insert or replace by conversation id,
 * read the newest row or one row by id, mark a row ended once, and delete all rows or those ended
 * before a cutoff.
 */
package com.obdario.ui.more.livechat.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import java.time.Instant
import java.util.UUID

@Dao
interface SmiConversationDao {

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    suspend fun insert(entity: SmiConversationEntity)

    @Query("SELECT * from ${SmiConversationEntity.TABLE_NAME} ORDER BY created_at DESC LIMIT 1")
    suspend fun getLatest(): SmiConversationEntity?

    @Query("SELECT * from ${SmiConversationEntity.TABLE_NAME} WHERE conversation_id = :conversationId")
    suspend fun getConversationById(conversationId: UUID): SmiConversationEntity?

    @Query("UPDATE ${SmiConversationEntity.TABLE_NAME} SET ended_at = :endedAt WHERE conversation_id = :conversationId AND ended_at IS NULL")
    suspend fun setEndedAtIfNotNull(conversationId: UUID, endedAt: Instant?): Int

    @Query("DELETE FROM ${SmiConversationEntity.TABLE_NAME}")
    suspend fun deleteAll()

    /**
     * This one does not suspend, so it runs on the calling thread; rows whose ended_at is NULL
     * never satisfy the comparison and are kept.
     */
    @Query("DELETE FROM ${SmiConversationEntity.TABLE_NAME} WHERE ended_at < :endedAtLessThan")
    fun deleteEndedConversations(endedAtLessThan: Instant)
}
