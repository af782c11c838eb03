/*
 * Room DAO for active participants that declares no queries of its own.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.Dao

@Dao
abstract class ActiveParticipantDao
