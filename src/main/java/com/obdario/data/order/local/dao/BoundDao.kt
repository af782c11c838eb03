/*
 * Defines Room access for bounds, their flights and free baggage allowances, plus a targeted
 * update of a flight's gate notification columns. Inserts replace existing rows on key conflict,
 * and the two id-returning ones give the row id of each entity in input order.
 */
package com.obdario.data.order.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obdario.data.order.model.db.entity.BoundEntity
import com.obdario.data.order.model.db.entity.ObdarioFreeBaggageAllowanceEntity
import com.obdario.data.order.model.db.entity.FlightEntity
import java.time.Instant
import java.time.OffsetDateTime

@Dao
interface BoundDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFlights(flights: List<FlightEntity>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBounds(bounds: List<BoundEntity>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFreeBaggageAllowances(flights: List<ObdarioFreeBaggageAllowanceEntity>)

    /**
     * Overwrites only the four pushNotificationDetails columns of the flight matching both segment
     * id and order id; a null argument clears its column, and if no row matches the table is left
     * unchanged.
     */
    @Query(
        value = """
        update `flight` set `pushNotificationDetails_gate` = :gate,
          `pushNotificationDetails_gateUpdatedAt` = :gateUpdatedAt,
          `pushNotificationDetails_isGateOpen` = :isGateOpen,
          `pushNotificationDetails_gateOpenDateTime` = :gateOpenTime
        where `flight`.id = :segmentId and `flight`._orderId = :orderId""",
    )
    suspend fun updateFlightPushNotificationDetailsByOrderIdAndSegmentId(
        orderId: String,
        segmentId: String,
        gate: String?,
        gateUpdatedAt: Instant?,
        isGateOpen: Boolean?,
        gateOpenTime: OffsetDateTime?
    )

}
