/*
 * Runs the tier-benefits step file and checks that the final screen shows the member's tier, each
 * of its benefits and the vouchers.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

// Tier benefits, through the start command's runner (stubs/backend/steps/job41-tier-benefits.steps): the
// benefits of the member's tier (Silver) and her vouchers.
class TierBenefitsJobTest : JobTest() {

    @Test
    fun theBenefitsScreenShowsTheMembersTierAndVouchers() {
        val benefits = StartRunner.screens(StartRunner.runStepFile("job41-tier-benefits.steps")).last().second
        assertTrue(benefits, benefits.contains("FRAGMENT BenefitsFragment") && benefits.contains("Silver benefits"))
        listOf("Priority check-in", "An extra checked bag", "Seat reservation free of charge", "Upgrade vouchers")
            .forEach { assertTrue("$it in $benefits", benefits.contains(it)) }
        // A benefit the member's tier does not include must not show, so the screen is limited to
        // the member's own tier.
        assertFalse(benefits, benefits.contains("Lounge access"))
    }
}
