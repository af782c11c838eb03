/*
 * Room DAO for pre-chat fields that adds bulk removal of one conversation's fields to the
 * operations of UpsertBaseDao.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.salesforce.android.smi.database.room.model.prechat.DatabasePreChatField

import java.util.UUID

@Dao
internal abstract class PreChatFieldDao : UpsertBaseDao<DatabasePreChatField>() {

    /**
     * Deletes all prechat entries related to the conversation uuid
     */
    @Transaction
    @Query("DELETE FROM DatabasePreChatField WHERE conversationId = :conversationId")
    abstract suspend fun delete(conversationId: UUID)
}
