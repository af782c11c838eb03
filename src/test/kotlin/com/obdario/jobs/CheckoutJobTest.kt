/*
 * Plays the checkout job and picks screens by their step line. The first "tap Continue to payment"
 * must land on CheckoutFragment with the payment page loaded, and the first "tap OK" must land on
 * the flight showing the bag. The fail URL's screen must carry the failure text, the payment deep
 * link must reopen CheckoutFragment on the given return page, and the last screen must show the
 * success URL taken by the app.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test

// Checkout and the payment's return, through the start command's runner and its step file
// stubs/backend/steps/job32-checkout.steps: a bag's checkout loads the stand-in's payment page; its success URL brings the
// success feedback and the flight then shows the bag, its fail URL the failure feedback, and a payment that left for the
// browser comes back through the payment deep link to the checkout screen, which loads the page it was given.
class CheckoutJobTest : JobTest() {

    @Test
    fun theCheckoutPaysAndComesBackFromTheBrowser() {
        val screens = StartRunner.screens(StartRunner.runStepFile("job32-checkout.steps"))
        // Returns the screen of the index-th step whose line equals step exactly. With the default
        // 0 this is the first such step, and it throws IndexOutOfBoundsException when fewer steps
        // match.
        fun after(step: String, index: Int = 0) = screens.filter { it.first == step }[index].second

        val checkout = after("tap Continue to payment")
        assertTrue(checkout, checkout.contains("FRAGMENT CheckoutFragment") && checkout.contains("WEBVIEW https://payment.airline.example/checkout/PAY-FM2L8R-1"))
        val flight = after("tap OK")
        assertTrue(flight, flight.contains("FRAGMENT BoundFragment") && flight.contains("1 x BAG23"))
        val failed = after("webview https://www.airline.example/fail")
        assertTrue(failed, failed.contains("Purchase failed"))
        val back = screens.first { it.first.startsWith("open obdario://payment") }.second
        assertTrue(back, back.contains("FRAGMENT CheckoutFragment") && back.contains("WEBVIEW https://payment.airline.example/checkout/PAY-FM2L8R-3/return"))
        // The last screen must show that the WebView handed the success URL to the app, and must
        // show the success feedback's tappable OK.
        val paid = screens.last().second
        assertTrue(paid, paid.contains("WEBVIEW: the app took https://www.airline.example/success") && paid.contains("OK [tap]"))
    }
}
