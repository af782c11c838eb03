/*
 * Plays the login job and checks the sign-in's two answers and where the member lands. The refused
 * attempt's screen must show the error and no redirect to the app. The accepted one must hand the
 * redirect with a code back to the app. The last screen must be My Trips showing the member's
 * route and time.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test

// A member logs in through the sign-in and lands on My Trips with their own order, through the start command's runner (stubs/backend/StartRunner.kt) and its step file
// stubs/backend/steps/job02-login.steps: the app as the user meets it, with the backend stand-in's data file.
class LoginJobTest : JobTest() {

    @Test
    fun aWrongPasswordIsRefusedAndTheRightOneLandsOnTheMembersTrips() {
        val screens = StartRunner.screens(StartRunner.runStepFile("job02-login.steps"))
        // The step lines are matched by the password they carry, so each attempt's screen is found
        // regardless of the rest of the line.
        val refused = screens.first { it.first.contains("password=wrong") }.second
        assertTrue(refused, refused.contains("The user name or password is not right.") && !refused.contains("hands exampleapp://"))
        val accepted = screens.first { it.first.contains("password=Sunrise2026") }.second
        assertTrue(accepted, accepted.contains("hands exampleapp://auth/redirect?code="))
        val myTrips = screens.last().second
        assertTrue(myTrips, myTrips.contains("FRAGMENT MyTripsFragment"))
        assertTrue(myTrips, myTrips.contains("Helsinki–London") && myTrips.contains("10:00"))
    }
}
