/*
 * Runs the upgrade step file and checks three screens: the offer, the card checkout, and the final
 * points confirmation.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test

// The upgrade screen shows the order's upgrade offer; paying by card goes to the payment page, paying with
// points upgrades at once.
class UpgradeJobTest : JobTest() {

    @Test
    fun theUpgradeIsPaidByCardOnThePaymentPageOrWithPointsAtOnce() {
        val screens = StartRunner.screens(StartRunner.runStepFile("job31-upgrade.steps"))
        val offer = screens.first { it.first == "tap Upgrade to business class" }.second
        assertTrue(offer, offer.contains("FRAGMENT TravelClassUpgradeFragment") && offer.contains("A seat in the business cabin"))
        // The offer must show both ways to pay: the points amount with a space between thousands,
        // and the card price in euros.
        assertTrue(offer, offer.contains("24 000") && offer.contains("€ 178.00"))
        // The card path's screen is the one where the payment host first shows, and it must be the
        // checkout fragment with the payment web view.
        val card = screens.first { it.first == "wait payment.airline.example" }.second
        assertTrue(card, card.contains("FRAGMENT CheckoutFragment") && card.contains("WEBVIEW https://payment.airline.example/checkout/"))
        val points = screens.last().second
        assertTrue(points, points.contains("Upgraded to Business Class") && points.contains("OK [tap]"))
    }
}
