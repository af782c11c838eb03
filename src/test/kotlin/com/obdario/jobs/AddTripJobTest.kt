/*
 * Runs the add-trip step file and reads the screens that follow chosen steps. An empty family name
 * gets its prompt, and a wrong one gets the no-booking message. The trip's bound page shows its
 * arrival airport, and My Trips lists the route and its time.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test

// A guest adds a trip by booking reference and last name, through the start command's runner (stubs/backend/StartRunner.kt) and its step file
// stubs/backend/steps/job10-add-trip.steps: the app as the user meets it, with the backend stand-in's data file.
class AddTripJobTest : JobTest() {

    @Test
    fun aGuestAddsATripByReferenceAndLastNameAfterTheAppsOwnMessages() {
        // screens turns the output into (step line, screen text) pairs; each first lookup throws,
        // failing the test, if its step never ran.
        val screens = StartRunner.screens(StartRunner.runStepFile("job10-add-trip.steps"))
        val emptyName = screens.first { it.first == "type first character = G" }.second
        assertTrue(emptyName, emptyName.contains("Enter your family name"))
        // startsWith is used because the step line carries more text after the message.
        val wrongName = screens.first { it.first.startsWith("wait No booking found") }.second
        assertTrue(wrongName, wrongName.contains("No booking found with this reference and family name."))
        val trip = screens.first { it.first == "wait AY0641" }.second
        assertTrue(trip, trip.contains("FRAGMENT BoundFragment") && trip.contains("Stockholm Arlanda Airport"))
        // The final screen is the one after the last step, which is expected to be My Trips.
        val myTrips = screens.last().second
        assertTrue(myTrips, myTrips.contains("FRAGMENT MyTripsFragment"))
        assertTrue(myTrips, myTrips.contains("Helsinki–Stockholm") && myTrips.contains("08:05"))
    }
}
