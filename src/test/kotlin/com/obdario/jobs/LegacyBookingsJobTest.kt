/*
 * Plays the legacy bookings job and compares My Trips before and after the update. Before, the
 * older booking's route must be absent. After, the route must be listed as tappable with its
 * departure time.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test

// A booking of the older booking table (stubs/backend/steps/job51-legacy-bookings.steps: GT7Y3M, left there by
// the previous version) is fetched from the orders API by RefetchLegacyBookingsFromOrdersApiWorker, which the update's
// package-replaced broadcast starts; the trip then shows on My Trips.
class LegacyBookingsJobTest : JobTest() {

    @Test
    fun theUpdateMovesTheOlderBookingToMyTrips() {
        val screens = StartRunner.screens(StartRunner.runStepFile("job51-legacy-bookings.steps"))
        // The screen printed when the empty-trips text appears is the one read before the update.
        val before = screens.first { it.first == "wait You have no upcoming trips." }.second
        assertTrue(before, !before.contains("Helsinki–Stockholm"))
        val after = screens.last().second
        assertTrue(after, after.contains("FRAGMENT MyTripsFragment") && after.contains("Helsinki–Stockholm [tap]") && after.contains("08:05"))
    }
}
