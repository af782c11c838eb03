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

// Job 9: the airline moves a flight and My Trips shows the new time, through the start command's runner (stubs/backend/StartRunner.kt) and its step file
// stubs/backend/steps/job09-refresh.steps: the app as the user meets it, with the backend stand-in's data file.
@RunWith(RobolectricTestRunner::class)
@Config(application = ObdarioApplication::class, shadows = [PlayServices::class])
class RefreshJobTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = StartRunner.startStandIn()

        @JvmStatic
        @AfterClass
        fun stopStandIn() = StartRunner.stopStandIn()
    }

    /** Each step's screen, in order: the step line and what was printed after it. */
    private fun run(): List<Pair<String, String>> =
        StartRunner.run(File(System.getProperty("basedir") ?: ".", "stubs/backend/steps/job09-refresh.steps").readLines())
            .split(Regex("(?m)^== ")).drop(1).map { it.substringBefore('\n') to it.substringAfter('\n') }

    @Test
    fun comingBackToMyTripsShowsTheMovedFlightsNewTime() {
        val screens = run()
        val before = screens.first { it.first.startsWith("backend move-flight") }.second
        assertTrue(before, before.contains("08:05"))
        val after = screens.last().second
        assertTrue(after, after.contains("FRAGMENT MyTripsFragment"))
        assertTrue(after, after.contains("09:40") && !after.contains("08:05"))
    }
}
