/*
 * Plays the join job and checks the form's field errors, the welcome screen and the account tab.
 * No error shows before typing; the first-name error must appear once the surname is typed with
 * the first name left empty, and the e-mail error once the password is typed. The member number is
 * read from the welcome screen and must show, grouped, on the account tab.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

// Joining the loyalty programme, through the start command's runner (stubs/backend/steps/job04-join.steps): the
// join form's own messages for an empty first name and a bad e-mail address, the new member made by the stand-in, and
// the login that Continue starts, after which the account tab is hers.
class JoinJobTest : JobTest() {

    @Test
    fun theFormChecksItsFieldsThenTheNewMemberJoinsAndLogsIn() {
        val screens = StartRunner.screens(StartRunner.runStepFile("job04-join.steps"))
        val form = screens.first { it.first == "wait First name" }.second
        assertTrue(form, form.contains("FRAGMENT JoinFPlusFragment") && form.contains("[: United Kingdom]"))
        // Before any field is typed the form shows no first-name error.
        assertFalse(form, form.contains("Enter your first name."))
        assertTrue(screens.first { it.first == "type #surname = Mäkinen" }.second.contains("Enter your first name."))
        assertTrue(screens.first { it.first == "type #passwordField = Northern8" }.second.contains("Enter a valid e-mail address."))
        val joined = screens.first { it.first == "wait Welcome!" }.second
        assertTrue(joined, joined.contains("sent to aino.makinen@example.com"))
        // Takes the first nine-digit word starting with 6. orEmpty gives an empty string when none
        // is found, which the isNotEmpty check below turns into a failure.
        val memberNumber = Regex("\\b6\\d{8}\\b").find(joined)?.value.orEmpty()
        val account = screens.last().second
        // The account shows the number in groups of three; for example, 612345678 becomes "612 345
        // 678" through chunked(3) and joinToString(" ").
        assertTrue(account, account.contains("FRAGMENT AccountFragment") && account.contains("Hi Aino") &&
            memberNumber.isNotEmpty() && account.contains(memberNumber.chunked(3).joinToString(" ")))
    }
}
