/*
 * Starts the backend on the prompts data file, runs the prompts step file and checks three
 * screens. The screen where Got it first shows must be the prompt activity with its full text and
 * button. The screen after the tap must be the main activity. The last screen, after the app opens
 * again, must have no trace of the prompt.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

// The CMS's in-app prompt (stubs/backend/steps/job52-prompts.steps on data-prompts.json, one prompt shown once)
// opens PromptActivity with its header, title, text and button when the app is opened again; once dismissed, the next
// opening of the app goes straight to the main screen.
class PromptsJobTest : JobTest() {

    companion object {
        @JvmStatic
        @BeforeClass // in place of JobTest's
        fun startStandIn() {
            // The property is set before the backend starts; the order of these two lines is what
            // makes the backend start on the prompts data file.
            System.setProperty("data", "stubs/backend/data-prompts.json")
            StartRunner.startStandIn()
        }
    }

    @Test
    fun thePromptShowsWithItsTextAndButtonAndNotAgainOnceDismissed() {
        val screens = StartRunner.screens(StartRunner.runStepFile("job52-prompts.steps"))
        val prompt = screens.first { it.first == "wait Got it" }.second
        listOf("ACTIVITY PromptActivity", "New routes", "Lapland this winter", "Daily flights to Rovaniemi and Kittilä from Helsinki until March.",
            "Got it [tap]").forEach { assertTrue("$it in $prompt", prompt.contains(it)) }
        // The screen right after dismissing must already be the main activity, with no prompt
        // activity left in it.
        val dismissed = screens.first { it.first == "tap Got it" }.second
        assertTrue(dismissed, dismissed.contains("ACTIVITY MainActivity") && !dismissed.contains("PromptActivity"))
        val again = screens.last().second
        assertTrue(again, again.contains("FRAGMENT MyTripsFragment"))
        // The prompt is shown once, so neither the activity nor its title may come back on the
        // later opening.
        assertFalse(again, again.contains("PromptActivity") || again.contains("Lapland this winter"))
    }
}
