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

// Job 2: a member logs in through the sign-in and lands on My Trips with their own order, through the start command's runner (stubs/backend/StartRunner.kt) and its step file
// stubs/backend/steps/job02-login.steps: the app as the user meets it, with the backend stand-in's data file.
@RunWith(RobolectricTestRunner::class)
@Config(application = ObdarioApplication::class, shadows = [PlayServices::class])
class LoginJobTest {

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
        StartRunner.run(File(System.getProperty("basedir") ?: ".", "stubs/backend/steps/job02-login.steps").readLines())
            .split(Regex("(?m)^== ")).drop(1).map { it.substringBefore('\n') to it.substringAfter('\n') }

    @Test
    fun aWrongPasswordIsRefusedAndTheRightOneLandsOnTheMembersTrips() {
        val screens = run()
        val refused = screens.first { it.first.contains("password=wrong") }.second
        assertTrue(refused, refused.contains("The user name or password is not right.") && !refused.contains("hands exampleapp://"))
        val accepted = screens.first { it.first.contains("password=Sunrise2026") }.second
        assertTrue(accepted, accepted.contains("hands exampleapp://auth/redirect?code="))
        val myTrips = screens.last().second
        assertTrue(myTrips, myTrips.contains("FRAGMENT MyTripsFragment"))
        assertTrue(myTrips, myTrips.contains("Helsinki–London") && myTrips.contains("10:00"))
    }
}
