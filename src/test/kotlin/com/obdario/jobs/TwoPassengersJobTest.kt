/*
 * Runs the two-passengers step file and checks the passenger question, then the final My Trips
 * screen with the booked route and time.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test

// A guest adds a booking of two passengers and says which one they are, through the start command's runner (stubs/backend/StartRunner.kt) and its step file
// stubs/backend/steps/job11-two-passengers.steps: the app as the user meets it, with the backend stand-in's data file.
class TwoPassengersJobTest : JobTest() {

    @Test
    fun theGuestPicksTheirPassengerAndTheTripShows() {
        val screens = StartRunner.screens(StartRunner.runStepFile("job11-two-passengers.steps"))
        // The question's screen is the one recorded when the second passenger's name first shows.
        val question = screens.first { it.first == "wait Eero" }.second
        assertTrue(question, question.contains("FRAGMENT GuestUserSelectionFragment"))
        // Both passengers must be listed unticked, so the app asks the guest instead of picking
        // one itself.
        assertTrue(question, question.contains("[ ] Laine, Liisa") && question.contains("[ ] Laine, Eero"))
        val myTrips = screens.last().second
        assertTrue(myTrips, myTrips.contains("FRAGMENT MyTripsFragment"))
        assertTrue(myTrips, myTrips.contains("Helsinki–Oulu") && myTrips.contains("12:30"))
    }
}
