/*
 * Runs the native check-in step file once and reads the screen text recorded after chosen steps,
 * one pair of step and screen per entry. Each assertion passes the whole screen as its message, so
 * a failure prints what the app showed at that point.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test

// Native check-in, through the start command's runner and the job's step file: of NC4K7S's two passengers
// only Ville is checked in, through the passenger details, the stand-in's restricted items and the seat review, where
// declining the exit-row conditions moves him out of 12A; then the trip shows his boarding pass.
class NativeCheckInJobTest : JobTest() {

    @Test
    fun onePassengerOfTwoIsCheckedInThroughTheStepsAndGetsABoardingPass() {
        val screens = StartRunner.screens(StartRunner.runStepFile("job18-native-check-in.steps"))
        // Takes the last screen recorded for the named step, so a step that repeats in the file is
        // checked at its final run; last throws NoSuchElementException when the file has no such
        // step, so renaming a step there fails the test here.
        fun after(step: String) = screens.last { it.first == step }.second

        val details = after("tap Review passenger details")
        assertTrue(details, details.contains("Confirm passenger details [disabled]") && details.contains("Ville Salo") && !details.contains("Aino Salo"))
        val restricted = after("tap Read and accept")
        assertTrue(restricted, restricted.contains("Explosives and fireworks") && restricted.contains("Check in [disabled]"))
        val exitRow = after("tap Check your seats")
        assertTrue(exitRow, exitRow.contains("Passenger 1 of 1"))
        val seats = after("tap #assignSeatButton")
        assertTrue(seats, seats.contains("Window 20A"))
        val result = after("tap Check in")
        assertTrue(result, result.contains("You are checked in") && result.contains("Check in passenger number: 1 2") && result.contains("Open boarding pass"))
        val myTrips = screens.last().second
        assertTrue(myTrips, myTrips.contains("FRAGMENT MyTripsFragment") && myTrips.contains("Boarding pass [tap]"))
    }
}
