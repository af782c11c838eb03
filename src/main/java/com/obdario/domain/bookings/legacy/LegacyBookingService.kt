/*
 * All reads and writes pass through one LegacyBookingDao held by a single process-wide instance,
 * and single bookings are addressed by recLoc alone.
 */
package com.obdario.domain.bookings.legacy

import android.app.Application
import com.obdario.data.booking.legacy.LegacyBookingDao
import com.obdario.data.booking.legacy.UnmigratedBooking
import com.obdario.data.common.local.ObdarioDatabase
import com.obdario.model.booking.legacy.LegacyBookingLocal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.context.GlobalContext

/**
 * The bookings stored by the older booking API, read while they move to the orders API
 * (RefetchLegacyBookingsFromOrdersApiWorker).
 */
class LegacyBookingService private constructor(private val legacyBookingDao: LegacyBookingDao) {

    /**
     * The state is re-evaluated only when the unmigrated count emits; the migrated count is read
     * once per emission. Zero unmigrated means COMPLETED even when nothing was ever stored. With 3
     * unmigrated, 0 migrated gives NOT_STARTED and 2 migrated gives IN_PROGRESS.
     */
    val legacyBookingsMigrationStateFlow: Flow<LegacyBookingsMigrationState> =
        legacyBookingDao.getUnmigratedBookingCount().map { unmigrated ->
            when {
                unmigrated == 0 -> LegacyBookingsMigrationState.COMPLETED
                legacyBookingDao.getMigratedBookingCount() == 0 -> LegacyBookingsMigrationState.NOT_STARTED
                else -> LegacyBookingsMigrationState.IN_PROGRESS
            }
        }

    /** The unmigrated bookings, those with the fewest migration errors first. */
    suspend fun getSortedUnmigratedBookings(): List<UnmigratedBooking> =
        legacyBookingDao.findAllUnmigratedBookings().sortedBy { it.migrationErrorCount }

    suspend fun markBookingMigrationCompleted(booking: UnmigratedBooking) =
        legacyBookingDao.markBookingMigrationCompleted(booking.recLoc)

    suspend fun markAllBookingsMigrationCompleted() = legacyBookingDao.markAllBookingsMigrationCompleted()

    /**
     * A higher count moves the booking later in getSortedUnmigratedBookings.
     */
    suspend fun incrementMigrationErrorCount(booking: UnmigratedBooking) =
        legacyBookingDao.incrementMigrationErrorCount(booking.recLoc)

    suspend fun getBookingLocal(recLoc: String): LegacyBookingLocal? = legacyBookingDao.getLegacyBookingLocal(recLoc)

    companion object {
        @Volatile
        private var instance: LegacyBookingService? = null

        // Only the first call's dao is used; later calls return the same instance whatever they
        // pass. The default reads Application from Koin's global context on every call that omits
        // it, so Koin must be started first.
        fun getInstance(
            legacyBookingDao: LegacyBookingDao = ObdarioDatabase.getDatabase(GlobalContext.get().get<Application>()).legacyBookingDao()
        ): LegacyBookingService =
            instance ?: synchronized(this) {
                instance ?: LegacyBookingService(legacyBookingDao).also { instance = it }
            }
    }
}
