/*
 * Runs the account-overview step file through StartRunner and reads the text after the last "==
 * wait First flight" marker. That text must show the account fragment with the greeting, points,
 * card number, menu rows, a New badge and the milestone.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test

// The account overview, through the start command's runner: a member logs in and opens the account tab, which
// the stand-in builds from her data (stubs/backend/steps/job35-account-overview.steps).
class AccountOverviewJobTest : JobTest() {

    @Test
    fun aMemberSeesNameTierPointsRowsABadgeAndAMilestone() {
        val output = StartRunner.runStepFile("job35-account-overview.steps")
        // If the marker is missing, substringAfterLast returns the whole output, so the checks
        // below then search every screen.
        val account = output.substringAfterLast("== wait First flight")

        assertTrue(account, account.contains("ACTIVITY MainActivity / FRAGMENT AccountFragment"))
        // Each failing entry's message names the missing text and the screen it was looked for in.
        listOf("Hi Anna", "24500", "Progress to Gold", "600 112 233", "Profile", "Points transactions", "Upgrade vouchers",
            "New", "First flight").forEach { assertTrue("$it in $account", account.contains(it)) }
    }
}
