/*
 * Room DAO for DatabaseItemWithInteractionsCrossRef rows that has no queries of its own and takes
 * its insert and update contract from UpsertBaseDao.
 */
package com.salesforce.android.smi.database.room.dao.crossReference

import androidx.room.Dao

import com.salesforce.android.smi.database.room.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseItemWithInteractionsCrossRef

@Dao
internal abstract class InteractionOptionItemCrossRefDao : UpsertBaseDao<DatabaseItemWithInteractionsCrossRef>()
