/*
 * Room DAO for participants, relying only on the operations of UpsertBaseDao.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.Dao

import com.salesforce.android.smi.database.room.model.DatabaseParticipant

@Dao
internal abstract class ParticipantDao : UpsertBaseDao<DatabaseParticipant>()
