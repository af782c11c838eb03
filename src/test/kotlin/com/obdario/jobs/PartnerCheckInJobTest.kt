package com.obdario.jobs

import backend.PlayServices
import backend.StartRunner
import com.obdario.ObdarioApplication
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

// Job 22, partner check-in, through the start command's runner (stubs/backend/StartRunner.kt) and the job's step file:
// a guest adds PT2JL9, operated by Japan Airlines with an external check-in, and the flight page's check-in opens the
// partner's check-in URL from the order in the browser. Each job test class runs in a JVM of its own (pom.xml).
@RunWith(RobolectricTestRunner::class)
@Config(application = ObdarioApplication::class, shadows = [PlayServices::class], qualifiers = StartRunner.PHONE)
class PartnerCheckInJobTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = StartRunner.startStandIn()

        @JvmStatic
        @AfterClass
        fun stopStandIn() = StartRunner.stopStandIn()
    }

    @Test
    fun theFlightPagesCheckInOpensThePartnersCheckInPageInTheBrowser() {
        val output = StartRunner.run(File("stubs/backend/steps/job22-partner-check-in.steps").readLines())
        val last = output.substringAfterLast("== tap Check in check in btn")

        assertTrue(last, last.contains("FRAGMENT BoundFragment") && last.contains("Flight info operated by: Japan Airlines"))
        assertTrue(last, last.contains("OUTSIDE: VIEW https://www.jal.example/checkin?pnr=PT2JL9&lastName=Rantanen -> com.android.chrome"))
    }
}
