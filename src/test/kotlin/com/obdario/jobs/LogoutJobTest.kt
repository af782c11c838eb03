/*
 * Plays the logout job and checks three screens. Before logging out, My Trips must show the
 * member's route. Tapping "Log out" must post the logout, delete the push device registration and
 * land on the login screen. The last screen, My Trips as a guest, must be empty.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

// Logging out, through the start command's runner (stubs/backend/steps/job06-logout.steps): a member logs out in
// Settings (CAS logout, the device unregistered from push), lands on the landing screen, and My Trips as a guest no
// longer shows her order.
class LogoutJobTest : JobTest() {

    @Test
    fun logOutLandsOnTheLandingScreenAndMyTripsForgetsTheMembersOrder() {
        val screens = StartRunner.screens(StartRunner.runStepFile("job06-logout.steps"))
        // The route listed after "tap Allow all" proves the order was shown before logging out, so
        // its absence at the end means something.
        assertTrue(screens.first { it.first == "tap Allow all" }.second.contains("Helsinki–London"))
        val landing = screens.first { it.first == "tap Log out" }.second
        // Both requests are read from the same screen's text, so the logout's calls are printed
        // under the "tap Log out" step.
        assertTrue(landing, landing.contains("POST auth.example/cas/logout?access_token="))
        assertTrue(landing, landing.contains("DELETE api.airline.example/d/mobileapp/push-notification-base/device/"))
        assertTrue(landing, landing.contains("ACTIVITY LoginActivity") && landing.contains("Continue as guest [tap]"))
        val myTrips = screens.last().second
        assertTrue(myTrips, myTrips.contains("FRAGMENT MyTripsFragment") && myTrips.contains("You have no upcoming trips."))
        // The empty-trips text alone would not show the order was dropped, hence the explicit
        // absence check.
        assertFalse(myTrips, myTrips.contains("Helsinki–London"))
    }
}
