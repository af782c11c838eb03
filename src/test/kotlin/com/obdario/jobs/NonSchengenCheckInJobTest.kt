/*
 * Runs the non-Schengen step file and checks two screens. The first is the one after the last tap
 * of Check in now, which must show the check-in web view with the order's booking reference and
 * last name in its address. The second is the final screen, which must show the flight page with
 * the passenger checked in.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test

// Non-Schengen check-in, through the start command's runner and the job's step file: NS5LHR's check-in opens
// the Remote Config web app for the order; when the page reports the acceptance, MainActivity's result sheet shows the
// result over the flight page, which shows the passenger checked in.
class NonSchengenCheckInJobTest : JobTest() {

    @Test
    fun theWebAppsAcceptanceShowsTheResultSheetForTheOrder() {
        val screens = StartRunner.screens(StartRunner.runStepFile("job21-non-schengen-check-in.steps"))
        // last is used so that, if the file taps Check in now more than once, the screen after the
        // final tap is the one checked.
        val opened = screens.last { it.first == "tap Check in now" }.second
        val result = screens.last().second

        assertTrue(opened, opened.contains("FRAGMENT NonSchengenFragment") &&
            opened.contains("WEBVIEW https://www.airline.example/fi-en/check-in?recLoc=NS5LHR&lastName=HEIKKINEN"))
        assertTrue(result, result.contains("FRAGMENT BoundFragment") && result.contains("You're checked in"))
        assertTrue(result, result.contains("Check in passenger number: 1 1") && result.contains("Open boarding pass"))
    }
}
