/*
 * Runs the card-wallet step file. The card sheet shows the tier, the holder, the spaced member
 * number and the wallet terms. The final screen shows the Google Wallet target opened outside the
 * app in a Custom Tab.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test

// The membership card and Google Wallet, through the start command's runner
// (stubs/backend/steps/job37-card-wallet.steps): the card shows the member's number and tier, and adding it to Google
// Wallet opens the stand-in's redirect target (account/pass/android answers 301) in a Custom Tab.
class CardWalletJobTest : JobTest() {

    @Test
    fun theCardShowsNumberAndTierAndTheWalletLinkOpensInACustomTab() {
        val screens = StartRunner.screens(StartRunner.runStepFile("job37-card-wallet.steps"))
        // Only the text after "-- sheet" is checked; if that marker is missing, substringAfter
        // returns the whole screen.
        val card = screens.first { it.first == "wait 600 112 233" }.second.substringAfter("-- sheet")
        listOf("Silver", "Anna Virtanen", "6 0 0 1 1 2 2 3 3", "Google Wallet terms apply.").forEach { assertTrue("$it in $card", card.contains(it)) }
        val wallet = screens.last().second
        assertTrue(wallet, wallet.contains("OUTSIDE: VIEW https://pay.google.com/gp/v/save/obdario-plus-600112233"))
        // This line in the screen text shows the target opened in a Custom Tab over the app.
        assertTrue(wallet, wallet.contains("in a Custom Tab over the app"))
    }
}
