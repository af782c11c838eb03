/*
 * Works mostly on slices of the raw output between step headers, and on the parsed screens for the
 * last screen. The check-in fragment must open, the bridge call must lead to the feedback, and the
 * flight page must end with the passenger checked in.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test

// Web check-in, through the start command's runner (stubs/backend/StartRunner.kt) and the job's step file: the
// flight page of WC3AMD opens the web check-in; when the page reports its boarding-pass step through the MobileCheckIn
// bridge, the order is fetched again and the feedback shows; back on the flight page, the passenger is checked in.
class WebCheckInJobTest : JobTest() {

    @Test
    fun theBoardingPassStepOfTheWebCheckInFetchesTheOrderAndShowsTheFeedback() {
        val output = StartRunner.runStepFile("job20-web-check-in.steps")
        // Takes the output from the first Check in now header up to the next js header, so only
        // what was printed while the check-in page was open is checked.
        val opened = output.substringAfter("== tap Check in now").substringBefore("== js")
        // Runs from the last bridge call to the next tap header; if no tap followed,
        // substringBefore keeps the rest of the output.
        val feedback = output.substringAfterLast("== js MobileCheckIn.pageContentClassChanged").substringBefore("== tap")
        val flight = StartRunner.screens(output).last().second

        assertTrue(opened, opened.contains("FRAGMENT AmadeusCheckInFragment"))
        assertTrue(feedback, feedback.contains("You're checked in"))
        assertTrue(flight, flight.contains("FRAGMENT BoundFragment") && flight.contains("Check in passenger number: 1 1") && flight.contains("Open boarding pass"))
    }
}
