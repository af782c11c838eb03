/*
 * Drives LegacyBookingService over an in-memory Room database seeded with raw SQL. Unmigrated
 * bookings come back sorted by error count, fewest first. The migration state goes from
 * NOT_STARTED to IN_PROGRESS to COMPLETED as bookings are marked done.
 */
package com.obdario.domain.bookings.legacy

import androidx.room.Room
import com.obdario.data.common.local.ObdarioDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LegacyBookingServiceTest {

    @Test
    fun migrationStateFollowsTheStoredBookingsAsTheWorkerMarksThem() = runBlocking {
        // allowMainThreadQueries is needed because runBlocking runs every database call on the
        // test thread.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ObdarioDatabase::class.java)
            .allowMainThreadQueries().build()
        // Rows are inserted through the open helper rather than a DAO, and they set only recLoc
        // and migrationErrorCount.
        db.openHelper.writableDatabase.apply {
            execSQL("INSERT INTO booking (recLoc, migrationErrorCount) VALUES (?, ?)", arrayOf("FEWEST", 0))
            execSQL("INSERT INTO booking (recLoc, migrationErrorCount) VALUES (?, ?)", arrayOf("FAILED", 2))
        }
        val service = LegacyBookingService.getInstance(db.legacyBookingDao())

        // No booking is marked completed yet, so the state is NOT_STARTED.
        assertEquals(LegacyBookingsMigrationState.NOT_STARTED, service.legacyBookingsMigrationStateFlow.first())

        // A failure counts against the booking; the least failed booking is tried first.
        val (first, second) = service.getSortedUnmigratedBookings().also { service.incrementMigrationErrorCount(it[0]) }
        assertEquals(listOf("FEWEST", "FAILED"), listOf(first.recLoc, second.recLoc))
        assertEquals(listOf(1, 2), service.getSortedUnmigratedBookings().map { it.migrationErrorCount })

        // Marking one of two bookings completed makes the state IN_PROGRESS and removes that
        // booking from the unmigrated list.
        service.markBookingMigrationCompleted(second)
        assertEquals(LegacyBookingsMigrationState.IN_PROGRESS, service.legacyBookingsMigrationStateFlow.first())
        assertEquals(listOf("FEWEST"), service.getSortedUnmigratedBookings().map { it.recLoc })

        service.markAllBookingsMigrationCompleted()
        assertEquals(LegacyBookingsMigrationState.COMPLETED, service.legacyBookingsMigrationStateFlow.first())
        // The in-memory database is closed by hand because the test opens it itself.
        db.close()
    }
}
