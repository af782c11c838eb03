/*
 * Runs the pull-to-refresh step file and checks that the order is fetched on the pull step itself,
 * then that the last My Trips screen has the new time and not the old one.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test

// Pull to refresh, through the start command's runner (stubs/backend/StartRunner.kt) and its step file
// stubs/backend/steps/job09-pull-refresh.steps: after the airline moves a flight, pulling My Trips down fetches the
// order again at once and the new time shows.
class PullRefreshJobTest : JobTest() {

    @Test
    fun pullingMyTripsDownShowsTheMovedFlightsNewTime() {
        val screens = StartRunner.screens(StartRunner.runStepFile("job09-pull-refresh.steps"))
        val pulled = screens.first { it.first == "pull" }.second
        // The order POST answered 200 must be on the screen recorded for the pull step, which ties
        // the fetch to the pull rather than to a later refresh.
        assertTrue(pulled, pulled.contains("POST api.carrier.example/d/mobileapp/service-prod/order/GT7Y3M -> 200"))
        val after = screens.last().second
        assertTrue(after, after.contains("FRAGMENT MyTripsFragment") && after.contains("09:40") && !after.contains("08:05"))
    }
}
