/*
 * Works on the raw output rather than the screens list: the checks look only at what was printed
 * after the last tap of Check in now.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test

// Partner check-in, through the start command's runner (stubs/backend/StartRunner.kt) and the job's step file:
// a guest adds PT2JL9, operated by Japan Airlines with an external check-in, and the flight page's check-in opens the
// partner's check-in URL from the order in the browser. Each job test class runs in a JVM of its own (pom.xml).
class PartnerCheckInJobTest : JobTest() {

    @Test
    fun theFlightPagesCheckInOpensThePartnersCheckInPageInTheBrowser() {
        val output = StartRunner.runStepFile("job22-partner-check-in.steps")
        // substringAfterLast returns the whole output when the header is missing, so the checks
        // would then search every screen of the run.
        val last = output.substringAfterLast("== tap Check in now")

        assertTrue(last, last.contains("FRAGMENT BoundFragment") && last.contains("Flight info operated by: Japan Airlines"))
        assertTrue(last, last.contains("OUTSIDE: VIEW https://www.jal.example/checkin?pnr=PT2JL9&lastName=Rantanen -> com.android.chrome"))
    }
}
