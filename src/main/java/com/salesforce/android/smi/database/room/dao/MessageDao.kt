/*
 * Room DAO for message payloads, relying only on the operations of UpsertBaseDao.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.Dao

import com.salesforce.android.smi.database.room.model.entryPayload.message.DatabaseMessage

@Dao
internal abstract class MessageDao : UpsertBaseDao<DatabaseMessage>()
