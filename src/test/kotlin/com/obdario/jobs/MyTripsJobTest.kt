/*
 * Plays the My Trips job and checks only the last screen: My Trips with the member's next flight,
 * its departure and gate-opening lines, and the boarding pass and route, both tappable.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test

// A member's My Trips, through the start command's runner (stubs/backend/StartRunner.kt) and its step file
// stubs/backend/steps/job08-12-my-trips.steps: after the sign-in, the next flight of the member's order (the order
// previews, then the order) with its timeline: departure, gate and boarding pass.
class MyTripsJobTest : JobTest() {

    @Test
    fun aMemberSeesTheNextFlightWithItsTimeline() {
        val myTrips = StartRunner.screens(StartRunner.runStepFile("job08-12-my-trips.steps")).last().second
        assertTrue(myTrips, myTrips.contains("FRAGMENT MyTripsFragment"))
        // The gate line carries both the gate number and its opening time.
        assertTrue(myTrips, myTrips.contains("Your flight to Rovaniemi is departing") && myTrips.contains("Gate 23 opens at 06:45"))
        assertTrue(myTrips, myTrips.contains("Boarding pass [tap]") && myTrips.contains("Helsinki–Rovaniemi [tap]"))
    }
}
