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

// Job 10: a guest adds a trip by booking reference and last name, through the start command's runner (stubs/backend/StartRunner.kt) and its step file
// stubs/backend/steps/job10-add-trip.steps: the app as the user meets it, with the backend stand-in's data file.
@RunWith(RobolectricTestRunner::class)
@Config(application = ObdarioApplication::class, shadows = [PlayServices::class])
class AddTripJobTest {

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
        StartRunner.run(File(System.getProperty("basedir") ?: ".", "stubs/backend/steps/job10-add-trip.steps").readLines())
            .split(Regex("(?m)^== ")).drop(1).map { it.substringBefore('\n') to it.substringAfter('\n') }

    @Test
    fun aGuestAddsATripByReferenceAndLastNameAfterTheAppsOwnMessages() {
        val screens = run()
        val emptyName = screens.first { it.first == "type first character = G" }.second
        assertTrue(emptyName, emptyName.contains("Enter your family name"))
        val wrongName = screens.first { it.first.startsWith("wait No booking found") }.second
        assertTrue(wrongName, wrongName.contains("No booking found with this reference and family name."))
        val trip = screens.first { it.first == "wait AY0641" }.second
        assertTrue(trip, trip.contains("FRAGMENT BoundFragment") && trip.contains("Stockholm Arlanda Airport"))
        val myTrips = screens.last().second
        assertTrue(myTrips, myTrips.contains("FRAGMENT MyTripsFragment"))
        assertTrue(myTrips, myTrips.contains("Helsinki–Stockholm") && myTrips.contains("08:05"))
    }
}
