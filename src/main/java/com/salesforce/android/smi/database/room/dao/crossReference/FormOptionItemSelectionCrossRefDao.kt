/*
 * Declares the Room DAO for DatabaseFormOptionItemSelectionCrossRef rows and adds no queries, so
 * all its operations come from UpsertBaseDao.
 */
package com.salesforce.android.smi.database.room.dao.crossReference

import androidx.room.Dao

import com.salesforce.android.smi.database.room.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseFormOptionItemSelectionCrossRef

@Dao
internal abstract class FormOptionItemSelectionCrossRefDao : UpsertBaseDao<DatabaseFormOptionItemSelectionCrossRef>()
