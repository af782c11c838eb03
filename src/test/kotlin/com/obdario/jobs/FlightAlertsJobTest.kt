/*
 * Plays the flight alerts job, where two steps begin with "push ". The first one, with the app in
 * front, must post no notification. The last one, with the app in the background, must post the
 * gate-change notification. The first screen after "notification Gate change" must be that
 * flight's BoundFragment.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test

// Flight alerts, through the start command's runner and its step file stubs/backend/steps/job47-flight-alerts.steps:
// the push service's gate change for a member's flight posts no notification with the app in front; with the app in
// the background it posts the notification with its text, and tapping it opens the app on that flight.
class FlightAlertsJobTest : JobTest() {

    @Test
    fun aGateChangePushIsNotifiedAndItsTapOpensTheFlight() {
        val screens = StartRunner.screens(StartRunner.runStepFile("job47-flight-alerts.steps"))
        // first and last over the same prefix tell the two pushes apart by order alone, so the
        // step file must keep the in-front push before the background one.
        val inFront = screens.first { it.first.startsWith("push ") }.second
        assertTrue(inFront, !inFront.contains("NOTIFICATION:"))
        val pushed = screens.last { it.first.startsWith("push ") }.second
        assertTrue(pushed, pushed.contains("NOTIFICATION: Obdario / Gate change: your flight AY0531 to Rovaniemi now leaves from gate 27."))
        val flight = screens.first { it.first == "notification Gate change" }.second
        assertTrue(flight, flight.contains("FRAGMENT BoundFragment") && flight.contains("AY0531") && flight.contains("Helsinki–Rovaniemi"))
    }
}
