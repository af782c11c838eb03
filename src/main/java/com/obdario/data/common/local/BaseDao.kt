/*
 * Room insert methods shared by entity DAOs; rows with a conflicting key are replaced, and the
 * inserted row IDs are returned.
 */
package com.obdario.data.common.local

import androidx.room.Insert
import androidx.room.OnConflictStrategy

interface BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: T): Long
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(itemList: List<T>): List<Long>
}
