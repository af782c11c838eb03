/*
 * Runs the no-saved-preferences step file and checks only its final screen: the preferences form
 * must be showing, and its loading indicator must be gone.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test

// The travel preferences for a member who has saved no seat and no meal preference (stubs/backend/steps/job39-no-saved-preferences.steps):
// the form opens with nothing chosen instead of loading forever.
class NoSavedTravelPreferencesJobTest : JobTest() {

    @Test
    fun theFormOpensWhenNoSeatOrMealIsSaved() {
        val form = StartRunner.screens(StartRunner.runStepFile("job39-no-saved-preferences.steps")).last().second
        assertTrue(form, form.contains("FRAGMENT EditInformationFragment") && !form.contains("(Loading indicator)"))
        // Each preference title must be followed by a dash, with any text between the two, which
        // is the form's empty value for a preference never chosen.
        assertTrue(form, Regex("Seat preference\\s+—[\\s\\S]*Meal preference\\s+—").containsMatchIn(form))
    }
}
