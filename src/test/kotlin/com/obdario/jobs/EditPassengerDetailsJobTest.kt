/*
 * Plays the edit-passenger-details job and checks two screens. The first screen after typing the
 * phone number must still be the edit form with the e-mail field's error. The last screen must be
 * the check-in step showing the saved e-mail address, phone number and frequent-flyer number.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test

// Editing passenger details during check-in, through the start command's runner and the job's step file: an
// invalid e-mail gets the field's error; the saved contact and frequent-flyer details show in the check-in's step.
class EditPassengerDetailsJobTest : JobTest() {

    @Test
    fun theSavedDetailsShowInTheCheckInAndAnInvalidEmailGetsTheFieldsError() {
        val screens = StartRunner.screens(StartRunner.runStepFile("job19-edit-passenger-details.steps"))
        val invalid = screens.first { it.first.startsWith("type #phoneNumber") }.second
        val saved = screens.last().second

        assertTrue(invalid, invalid.contains("FRAGMENT EditPassengerDetailsFragment") && invalid.contains("Enter a valid e-mail address."))
        // While the e-mail error stands, Save must not be listed as tappable.
        assertTrue(invalid, !invalid.contains("Save [tap]"))
        assertTrue(saved, saved.contains("FRAGMENT MobileCheckInFragment") && saved.contains("Confirm passenger details [tap]"))
        assertTrue(saved, saved.contains("ville.salo@example.com") && saved.contains("+358 401112233") && saved.contains("600123456"))
    }
}
