/*
 * Plays the first-start consents job on a separate data file, then reads two slices of the raw
 * output: the privacy consents screen and the later Settings screen. Its own @BeforeClass chooses
 * the data before the backend starts.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

// The first start, through the start command's runner: the permissions screen and the system dialog, then the privacy
// consents screen with the stand-in's cookie consents; the answers show in Settings (job07-first-start-consents.steps).
class FirstStartConsentsJobTest : JobTest() {

    companion object {
        @JvmStatic
        @BeforeClass // in place of JobTest's
        fun startStandIn() {
            // the first start's data: a new device's cookie consents not yet answered
            System.setProperty("data", "stubs/backend/data-first-start.json")
            StartRunner.startStandIn()
        }
    }

    @Test
    fun theConsentsScreenShowsTheStandInsTextsAndSettingsShowsTheAnswers() {
        val output = StartRunner.runStepFile("job07-first-start-consents.steps")
        // Takes the text between the "wait Cookie settings" heading and the "tap Analytics
        // cookies" heading, so only what was printed after that wait and before that tap is
        // checked.
        val consents = output.substringAfter("== wait Cookie settings").substringBefore("== tap Analytics cookies")
        // Each expected text is checked separately, so the failure message names the one that is
        // missing.
        listOf("PermissionsAndConsentsActivity", "We use cookies to improve the app.", "Analytics cookies", "Advertising cookies",
            "Allow my selection").forEach { assertTrue("$it in $consents", consents.contains(it)) }

        // Settings: the functional cookies (always on), analytics as allowed, advertising not
        val settings = output.substringAfterLast("== wait Analytics cookies")
        assertTrue(settings, settings.contains("FRAGMENT SettingsFragment"))
        // [x] and [ ] are the printed states of the two cookie toggles.
        assertTrue(settings, settings.contains("[x] Analytics cookies") && settings.contains("[ ] Advertising cookies"))
    }
}
