/*
 * Shared DAO writes: inserts skip rows whose key already exists and return -1 for them, and update
 * returns the number of changed rows.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(obj: T): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(obj: List<T>): List<Long>

    @Update
    suspend fun update(obj: T): Int
}
