/*
 * Room DAO over the legacy booking and booking_local tables that supports moving bookings into
 * orders. It counts unmigrated rows as a Flow that re-emits, counts migrated rows once, and lists
 * unmigrated rows. It also flags rows as migrated singly or all together, adds one to a row's
 * error counter, and looks up booking_local by id.
 */
package com.obdario.data.booking.legacy

import androidx.room.Dao
import androidx.room.Query
import com.obdario.model.booking.legacy.LegacyBookingLocal
import kotlinx.coroutines.flow.Flow

@Deprecated("")
@Dao
interface LegacyBookingDao {

    /**
     * COUNT on the flag column counts its non-null values, which after this WHERE equals the
     * number of matching rows.
     */
    @Query("select COUNT(isMigrationToOrdersCompleted) from booking WHERE isMigrationToOrdersCompleted=0")
    fun getUnmigratedBookingCount(): Flow<Int>
    @Query("select COUNT(isMigrationToOrdersCompleted) from booking WHERE isMigrationToOrdersCompleted=1")
    suspend fun getMigratedBookingCount(): Int

    @Query("select * from booking WHERE isMigrationToOrdersCompleted=0")
    suspend fun findAllUnmigratedBookings(): List<UnmigratedBooking>

    @Query("UPDATE booking SET isMigrationToOrdersCompleted=1 WHERE recLoc = :recLoc")
    suspend fun markBookingMigrationCompleted(recLoc: String)

    @Query("UPDATE booking SET isMigrationToOrdersCompleted=1")
    suspend fun markAllBookingsMigrationCompleted()

    @Query("UPDATE booking SET migrationErrorCount=migrationErrorCount+1 WHERE recLoc = :recLoc")
    suspend fun incrementMigrationErrorCount(recLoc: String)

    @Query("SELECT * FROM booking_local WHERE id = :recLoc")
    suspend fun getLegacyBookingLocal(recLoc: String): LegacyBookingLocal?
}
