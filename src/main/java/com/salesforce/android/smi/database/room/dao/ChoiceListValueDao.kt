/*
 * Room DAO for choice-list values, adding nothing to the operations inherited from UpsertBaseDao.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.Dao

import com.salesforce.android.smi.database.room.model.prechat.choicelist.DatabaseChoiceListValue

@Dao
internal abstract class ChoiceListValueDao : UpsertBaseDao<DatabaseChoiceListValue>()
