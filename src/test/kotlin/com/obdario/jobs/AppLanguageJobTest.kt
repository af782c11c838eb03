/*
 * Runs the app-language step file and checks the screen after tapping Suomi. The order previews
 * are fetched again with locale=fi. Settings shows Suomi checked and English unchecked, and its
 * consent texts are in Finnish.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test

// The app's language, through the start command's runner (stubs/backend/steps/job42-app-language.steps): a
// member picks Suomi in Settings: the orders are fetched again in Finnish and the app restarts in Finnish (Settings
// again, its consent texts in Finnish).
class AppLanguageJobTest : JobTest() {

    @Test
    fun pickingFinnishFetchesTheOrdersAgainAndRestartsTheAppInFinnish() {
        // The step name is dropped; only the screen text after the Suomi tap is checked.
        val (_, finnish) = StartRunner.screens(StartRunner.runStepFile("job42-app-language.steps")).first { it.first == "tap Suomi" }
        // The screen text includes the request log, where this line shows the refetch answered
        // with 200.
        assertTrue(finnish, finnish.contains("order/order-previews?locale=fi -> 200"))
        assertTrue(finnish, finnish.contains("FRAGMENT SettingsFragment"))
        assertTrue(finnish, finnish.contains("[x] Suomi") && finnish.contains("[ ] English"))
        assertTrue(finnish, finnish.contains("Tarjoukset sähköpostilla") && finnish.contains("Analytiikkaevästeet"))
    }
}
