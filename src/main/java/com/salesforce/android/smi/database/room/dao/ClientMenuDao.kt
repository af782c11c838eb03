/*
 * Room DAO that stores participant menus, adding a replacing save to the operations BaseDao
 * declares.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseParticipantMenu

@Dao
internal abstract class ClientMenuDao : BaseDao<DatabaseParticipantMenu> {

    /**
     * REPLACE lets a menu whose key already exists overwrite the stored row instead of failing the
     * insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun save(obj: DatabaseParticipantMenu)

}
