/*
 * Room DAO for cancel-action rows; all its operations come from UpsertBaseDao.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.Dao

import com.salesforce.android.smi.database.room.model.entryPayload.message.DatabaseCancelAction

@Dao
internal abstract class CancelActionDao : UpsertBaseDao<DatabaseCancelAction>()
