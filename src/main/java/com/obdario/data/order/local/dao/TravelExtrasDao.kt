/*
 * Declares a single write that stores one order's travel extras and replaces any row it clashes
 * with.
 */
package com.obdario.data.order.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

import com.obdario.data.order.local.entity.TravelExtrasEntity

@Dao
interface TravelExtrasDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(travelExtras: TravelExtrasEntity)
}
