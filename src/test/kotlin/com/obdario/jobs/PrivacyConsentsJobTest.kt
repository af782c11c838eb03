/*
 * Checks three screens of the consents step file. The first opening of Settings must show the
 * marketing box ticked. The screen after unticking it must record the consents POST, answered with
 * 204. The last screen must show that box unticked while the analytics box stays ticked, so only
 * the consent that was changed moved.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test

// The privacy consents in Settings, through the start command's runner
// (stubs/backend/steps/job43-privacy-consents.steps): a member turns the marketing consent off, and it shows off when
// Settings opens again.
class PrivacyConsentsJobTest : JobTest() {

    @Test
    fun marketingConsentTurnedOffStaysOffWhenSettingsOpensAgain() {
        val screens = StartRunner.screens(StartRunner.runStepFile("job43-privacy-consents.steps"))
        assertTrue(screens.first { it.first == "tap Settings" }.second.contains("[x] Offers by e-mail"))
        assertTrue(screens.first { it.first == "tap [x] Offers by e-mail" }.second.contains("POST api.carrier.example/d/mobileapp/service-prod/consents -> 204"))
        val again = screens.last().second
        assertTrue(again, again.contains("FRAGMENT SettingsFragment") && again.contains("[ ] Offers by e-mail"))
        assertTrue(again, again.contains("[x] Analytics cookies"))
    }
}
