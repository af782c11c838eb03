/*
 * Room DAO for entries payloads, relying only on the operations of UpsertBaseDao.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.Dao

import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseEntries

@Dao
internal abstract class EntriesDao : UpsertBaseDao<DatabaseEntries>()
