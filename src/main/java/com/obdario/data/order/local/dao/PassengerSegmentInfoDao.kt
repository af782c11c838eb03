/*
 * Stores passenger segment info rows for an order.
 */
package com.obdario.data.order.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import com.obdario.data.order.local.entity.PassengerSegmentInfoEntity

@Dao
interface PassengerSegmentInfoDao {
    /**
     * Rows whose key clashes overwrite the stored ones, and a rowId of 0 lets SQLite assign one.
     */
    @Insert(onConflict = REPLACE)
    suspend fun insertPassengerSegmentInfos(passengerSegmentInfos: List<PassengerSegmentInfoEntity>)
}
