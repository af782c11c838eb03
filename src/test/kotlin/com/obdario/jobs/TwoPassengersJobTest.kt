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

// Job 11: a guest adds a booking of two passengers and says which one they are, through the start command's runner (stubs/backend/StartRunner.kt) and its step file
// stubs/backend/steps/job11-two-passengers.steps: the app as the user meets it, with the backend stand-in's data file.
@RunWith(RobolectricTestRunner::class)
@Config(application = ObdarioApplication::class, shadows = [PlayServices::class])
class TwoPassengersJobTest {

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
        StartRunner.run(File(System.getProperty("basedir") ?: ".", "stubs/backend/steps/job11-two-passengers.steps").readLines())
            .split(Regex("(?m)^== ")).drop(1).map { it.substringBefore('\n') to it.substringAfter('\n') }

    @Test
    fun theGuestPicksTheirPassengerAndTheTripShows() {
        val screens = run()
        val question = screens.first { it.first == "wait Eero" }.second
        assertTrue(question, question.contains("FRAGMENT GuestUserSelectionFragment"))
        assertTrue(question, question.contains("[ ] Laine, Liisa") && question.contains("[ ] Laine, Eero"))
        val myTrips = screens.last().second
        assertTrue(myTrips, myTrips.contains("FRAGMENT MyTripsFragment"))
        assertTrue(myTrips, myTrips.contains("Helsinki–Oulu") && myTrips.contains("12:30"))
    }
}
