/*
 * Runs the voluntary denied boarding step file and checks three screens. The offer must show the
 * compensation choices, with Confirm disabled. The screen after the last Confirm tap must thank
 * the passenger. The last screen, My Trips with the info sheet open, must show both the flight's
 * notice and the sheet's text.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test

// Volunteering to give up the seat, through the start command's runner and the job's step file: after the
// check-in of VD6B9N the VDB sheet offers the compensation; he volunteers, My Trips' next flight shows it, and its
// Read more opens MainActivity's info sheet.
class VoluntaryDeniedBoardingJobTest : JobTest() {

    @Test
    fun aVolunteerIsShownOnHisNextFlightWithTheInfoSheet() {
        val screens = StartRunner.screens(StartRunner.runStepFile("job24-voluntary-denied-boarding.steps"))
        // last is used for both steps, so any earlier passes through the same steps are not the
        // screens checked.
        val offer = screens.last { it.first == "wait Give up your seat" }.second
        val confirmed = screens.last { it.first == "tap Confirm" }.second
        val info = screens.last().second

        assertTrue(offer, offer.contains("A € 300.00 gift card, € 250.00 or 12,000 points.") && offer.contains("Confirm [disabled]"))
        assertTrue(confirmed, confirmed.contains("Thank you for your flexibility"))
        assertTrue(info, info.contains("FRAGMENT MyTripsFragment") && info.contains("Your flight is overbooked. Would you give up your seat?"))
        assertTrue(info, info.contains("Flight may be overbooked") && info.contains("This flight may be overbooked. If you are willing to give up your seat, you can tell the airline staff at the airport."))
    }
}
