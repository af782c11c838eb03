/*
 * Runs the cancel-check-in step file for an order with two checked-in passengers. Cancelling one
 * passenger's check-in shows a confirmation. The final check-in screen keeps the other passenger
 * disabled and checked in while the cancelled one can be tapped again.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test

// Cancel check-in, through the start command's runner and the job's step file: of CN8D3X's two checked-in
// passengers, the flight page cancels Jussi's check-in alone; the flight then shows one of two checked in, and its
// check-in offers Jussi again while Kaisa stays checked in.
class CancelCheckInJobTest : JobTest() {

    @Test
    fun cancellingOnePassengersCheckInLeavesTheOtherCheckedIn() {
        val screens = StartRunner.screens(StartRunner.runStepFile("job23-cancel-check-in.steps"))
        // last picks the screen after the final Cancel check-in tap, which holds the confirmation
        // and the passenger numbers.
        val cancelled = screens.last { it.first == "tap Cancel check-in" }.second
        val again = screens.last().second

        assertTrue(cancelled, cancelled.contains("Check-in cancelled") && cancelled.contains("Check in passenger number: 1 2"))
        // The "[disabled]" and "[tap]" markers on the two rows tell the checked-in passenger from
        // the one offered again.
        assertTrue(again, again.contains("Kaisa Mäkelä [disabled]") && again.contains("Checked in") && again.contains("Jussi Mäkelä [tap]"))
    }
}
