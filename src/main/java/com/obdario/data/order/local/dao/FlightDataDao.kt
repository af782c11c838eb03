/*
 * Declares one Room insert that stores a list of flight data rows, replacing any row that
 * conflicts on a key.
 */
package com.obdario.data.order.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

import com.obdario.data.order.local.entity.FlightDataEntity

@Dao
interface FlightDataDao {
    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    suspend fun insertFlightData(flights: List<FlightDataEntity>)
}
