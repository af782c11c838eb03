/*
 * Drives the app with a step list given in code rather than a step file, and hands the runner a
 * walk folder for the pictures and layouts. The qualifiers give the small screen, and native
 * graphics mode makes the views actually draw, which the pictures depend on. The walk goes as a
 * guest through the landing, welcome, cookie and tab screens, then logs in through the browser
 * step and ends on a flight page.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

// The walk of the screens on a phone of 360 by 740 dp, with native graphics: from the start, a finger's touches go
// through the landing screen, the welcome, the cookie settings, the tabs and the screens they open. A tap fails when
// its control is 0 px, off the screen or under another view (Screen.touch). Each screen's picture and each view's
// size and place are written to target/screen-walk/.
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreenWalkJobTest : JobTest() {

    @Test
    fun aFingerReachesEachControlOfTheFirstScreensOnASmallPhone() {
        // basedir falls back to the working directory. The folder is deleted first, so files from
        // an earlier run are not mixed with this run's.
        val folder = File(System.getProperty("basedir") ?: ".", "target/screen-walk").apply { deleteRecursively() }
        val output = StartRunner.run(
            listOf(
                "wait Continue as guest", "tap Continue as guest", "tap Continue", "tap Allow", "wait Cookie settings", "tap Allow all",
                "tap My trips", "wait Find a booking", "tap Find a booking", "type #etLastName = Virtanen", "tap #btnAddJourney", "back",
                "tap Book", "tap Account", "wait Settings", "tap Settings", "tap Analytics cookies", "back", "tap Contact us", "back",
                "tap Log in to Obdario Plus", "browser username=mikko.salonen password=Harbour55 submit",
                "wait Continue", "tap Continue", "wait Marketing preferences", "tap Allow all", "wait My trips",
                "tap My trips", "wait Helsinki–Rovaniemi", "tap Helsinki–Rovaniemi", "wait Gate number: 23",
            ),
            walk = folder,
        )
        // The test passes when the gate number appears anywhere in the output, which means the
        // walk reached the flight page at its end.
        assertTrue(output, output.contains("Gate number: 23"))
    }
}
