/*
 * Plays a first start with a list of steps given inline rather than a step file, then splits the
 * output into screens itself. Each screen is keyed by its heading line, so steps are looked up by
 * their exact text. The start screen must show the splash followed by the login screen. Continuing
 * as a guest opens the permissions and consents activity, "tap Continue" brings the system dialog,
 * and My Trips ends empty.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test

// The first start, through the start command's runner (stubs/backend/StartRunner.kt): the launcher
// starts the app with the backend stand-in; a new user passes the splash to the landing screen, goes on as a guest
// through the welcome, the system's permission dialog and the cookie settings, and finds My Trips empty. Each job test class runs in a JVM
// of its own (pom.xml), as ObdarioApplication is created once per process.
class FirstStartJobTest : JobTest() {

    @Test
    fun aNewUserPassesTheLandingScreenAsAGuestToAnEmptyMyTrips() {
        // Steps run in list order; "tap Allow" answers the system dialog and "tap Allow all" the
        // cookie settings.
        val output = StartRunner.run(listOf("tap Continue as guest", "tap Continue", "tap Allow", "tap Allow all", "tap My trips"))
        // Splits before each line that starts with "== " and drops the text before the first
        // heading. Each section's first line becomes the key and the rest the screen text;
        // associate keeps the last section when a heading repeats.
        val screens = output.split(Regex("(?m)^== ")).drop(1).associate { it.substringBefore('\n') to it.substringAfter('\n') }

        // getValue throws NoSuchElementException when no section has this exact heading.
        val start = screens.getValue("start (launcher: SplashActivity)")
        assertTrue(start, start.contains("ACTIVITY SplashActivity"))
        // The same start screen holds both activities, since the splash passes on to LoginActivity
        // before the first step.
        assertTrue(start, start.contains("ACTIVITY LoginActivity") && start.contains("Continue as guest [tap]"))
        val welcome = screens.getValue("tap Continue as guest")
        assertTrue(welcome, welcome.contains("ACTIVITY PermissionsAndConsentsActivity"))
        assertTrue(screens.getValue("tap Continue"), screens.getValue("tap Continue").contains("system dialog"))
        val myTrips = screens.getValue("tap My trips")
        assertTrue(myTrips, myTrips.contains("ACTIVITY MainActivity / FRAGMENT MyTripsFragment"))
        assertTrue(myTrips, myTrips.contains("You have no upcoming trips."))
    }
}
