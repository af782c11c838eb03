/*
 * Declares the Room DAO for choice list cross references on top of UpsertBaseDao.
 */
package com.salesforce.android.smi.database.room.model.crossReference

import androidx.room.Dao
import com.salesforce.android.smi.database.room.dao.UpsertBaseDao

@Dao
internal abstract class ChoiceListCrossRefDao : UpsertBaseDao<DatabaseChoiceListCrossRef>()
