/*
 * Runs the profile step file and checks that the final screen is the profile, holding each
 * expected detail, preference and passport field.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test

// The profile, through the start command's runner (stubs/backend/steps/job38-profile.steps): the member's
// personal details, travel preferences (by the form's titles) and passport, from the stand-in.
class ProfileJobTest : JobTest() {

    @Test
    fun theProfileShowsTheMembersDetailsPreferencesAndPassport() {
        val profile = StartRunner.screens(StartRunner.runStepFile("job38-profile.steps")).last().second
        assertTrue(profile, profile.contains("FRAGMENT ProfileFragment"))
        // Every value is searched on the last screen alone; the message names the value that is
        // missing.
        listOf("Anna Virtanen", "anna.virtanen@example.com", "600112233", "Window seat", "XP1234567", "Finland", "2027-05-10")
            .forEach { assertTrue("$it in $profile", profile.contains(it)) }
    }
}
