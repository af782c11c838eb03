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

// Job 20, web check-in, through the start command's runner (stubs/backend/StartRunner.kt) and the job's step file: the
// flight page of WC3AMD opens the web check-in; when the page reports its boarding-pass step through the MobileCheckIn
// bridge, the order is fetched again and the feedback shows. Each job test class runs in a JVM of its own (pom.xml).
@RunWith(RobolectricTestRunner::class)
@Config(application = ObdarioApplication::class, shadows = [PlayServices::class], qualifiers = StartRunner.PHONE)
class WebCheckInJobTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = StartRunner.startStandIn()

        @JvmStatic
        @AfterClass
        fun stopStandIn() = StartRunner.stopStandIn()
    }

    @Test
    fun theBoardingPassStepOfTheWebCheckInFetchesTheOrderAndShowsTheFeedback() {
        val output = StartRunner.run(File("stubs/backend/steps/job20-web-check-in.steps").readLines())
        val opened = output.substringAfter("== tap Check in check in btn").substringBefore("== js")
        val last = output.substringAfterLast("== js MobileCheckIn.pageContentClassChanged")

        assertTrue(opened, opened.contains("FRAGMENT AmadeusCheckInFragment"))
        assertTrue(last, last.contains("[backend] POST api.carrier.example/d/mobileapp/service-prod/order/WC3AMD -> 200"))
        assertTrue(last, last.contains("Check in completed title"))
    }
}
