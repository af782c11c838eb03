/*
 * Runs the refresh step file and compares the screen recorded at the move-flight step with the
 * last My Trips screen.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test

// The airline moves a flight and My Trips shows the new time, through the start command's runner (stubs/backend/StartRunner.kt) and its step file
// stubs/backend/steps/job09-refresh.steps: the app as the user meets it, with the backend stand-in's data file.
class RefreshJobTest : JobTest() {

    @Test
    fun comingBackToMyTripsShowsTheMovedFlightsNewTime() {
        val screens = StartRunner.screens(StartRunner.runStepFile("job09-refresh.steps"))
        // The screen of the move-flight step must still show the old time, so the app shows the
        // change only once the user comes back to My Trips.
        val before = screens.first { it.first.startsWith("backend move-flight") }.second
        assertTrue(before, before.contains("08:05"))
        val after = screens.last().second
        assertTrue(after, after.contains("FRAGMENT MyTripsFragment"))
        assertTrue(after, after.contains("09:40") && !after.contains("08:05"))
    }
}
