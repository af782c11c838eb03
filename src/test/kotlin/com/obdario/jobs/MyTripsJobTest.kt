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

// Job 8: a member's My Trips, through the start command's runner (stubs/backend/StartRunner.kt) and its step file
// stubs/backend/steps/job08-12-my-trips.steps: after the sign-in, the next flight of the member's order (the order
// previews, then the order) with its timeline: departure, gate and boarding pass.
@RunWith(RobolectricTestRunner::class)
@Config(application = ObdarioApplication::class, shadows = [PlayServices::class])
class MyTripsJobTest {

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
        StartRunner.run(File(System.getProperty("basedir") ?: ".", "stubs/backend/steps/job08-12-my-trips.steps").readLines())
            .split(Regex("(?m)^== ")).drop(1).map { it.substringBefore('\n') to it.substringAfter('\n') }

    @Test
    fun aMemberSeesTheNextFlightWithItsTimeline() {
        val myTrips = run().last().second
        assertTrue(myTrips, myTrips.contains("FRAGMENT MyTripsFragment"))
        assertTrue(myTrips, myTrips.contains("Your flight to Rovaniemi is departing in") && myTrips.contains("Gate 23 opens at 06:45"))
        assertTrue(myTrips, myTrips.contains("Boarding pass [tap]") && myTrips.contains("Helsinki–Rovaniemi [tap]"))
    }
}
