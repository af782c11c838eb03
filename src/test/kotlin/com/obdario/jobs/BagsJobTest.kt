/*
 * Runs the bags step file and checks three screens. The ancillary offer lists each passenger at 0
 * bags. A second plus tap raises the first passenger's count to 2. Done leads to payment, and the
 * final screen is the checkout web view.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test

// The ancillary screen lists the stand-in's checked-bag offer for each passenger, and a bag added for one of
// them goes to checkout's payment page.
class BagsJobTest : JobTest() {

    @Test
    fun aBagAddedForAPassengerGoesToCheckout() {
        val screens = StartRunner.screens(StartRunner.runStepFile("job28-bags.steps"))
        val offers = screens.first { it.first == "tap Select" }.second
        assertTrue(offers, offers.contains("FRAGMENT AncillaryFragment") && offers.contains("Checked bag 23 kg"))
        // The regex checks that the passengers' rows come in order, each with its name, price and
        // count of 0, on lines indented by two spaces.
        assertTrue(offers, Regex("Liisa Laine\\n  € 35.00\\n  0\\n  Eero Laine\\n  € 35.00\\n  0").containsMatchIn(offers))
        // A second bag for her stays within her maximum and her quota of two.
        val second = screens.filter { it.first == "tap #btnPlus" }[1].second
        assertTrue(second, Regex("Liisa Laine\\n  € 35.00\\n  2\\n").containsMatchIn(second))
        // After Done the screen shows the selection and a tappable button to continue to payment.
        val chosen = screens.first { it.first == "tap Done" }.second
        assertTrue(chosen, chosen.contains("Selected") && chosen.contains("Continue to payment [tap]"))
        val checkout = screens.last().second
        assertTrue(checkout, checkout.contains("FRAGMENT CheckoutFragment") && checkout.contains("WEBVIEW https://payment.airline.example/checkout/"))
    }
}
