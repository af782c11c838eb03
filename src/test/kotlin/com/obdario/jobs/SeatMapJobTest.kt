/*
 * Runs the seat step file and reads screens from both the parsed list and the raw output. It
 * checks, in turn, the seat map, the seat descriptions, the free seat's booking in My booking, the
 * summary of the paid seats and the checkout page.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * From the flight page, the seat map shows the stand-in's cabin for the member's two-passenger trip; a free
 * seat is booked at once and shows in My booking, and paid seats for both passengers go to checkout.
 */
class SeatMapJobTest : JobTest() {

    @Test
    fun theSeatMapBooksAFreeSeatAndTakesPaidSeatsToCheckout() {
        // The raw output is kept as well, so the free-seat assertion can print the whole run when
        // it fails.
        val output = StartRunner.runStepFile("job27-seats.steps")
        val screens = StartRunner.screens(output)
        val seatMap = screens.first { it.first == "wait (4A)" }.second
        // Paid front rows, the exit row and free seats can be picked; the data file's taken seats can't.
        listOf("(1A) [tap]", "(12C) [tap]", "(4A) [tap]").forEach { assertTrue(seatMap, seatMap.contains(it)) }
        // A taken seat must not show its label at all, so the check is on the label's absence, not
        // on a missing [tap].
        listOf("(3A)", "(5D)", "(8F)").forEach { assertFalse(seatMap, seatMap.contains(it)) }
        val descriptions = screens.first { it.first == "tap #seatDescriptionEconomyLayout" }.second
        assertTrue(descriptions, descriptions.contains("FRAGMENT SeatDescriptionFragment") && descriptions.contains("Front cabin seat"))
        // The free seat: booked without payment, then the order is fetched until it holds the seat (My booking's).
        assertTrue(output, screens.first { it.first == "wait Seats reserved" }.second.contains("Your free seats are reserved."))
        val myBooking = screens.first { it.first == "wait Seat 4A" }.second
        assertTrue(myBooking, myBooking.contains("FRAGMENT BoundFragment") && myBooking.contains("Seat 4A"))
        // The paid seats of both passengers: the checkout opens the stand-in's payment page.
        val chosen = screens.first { it.first == "tap Continue to payment" }.let { screens[screens.indexOf(it) - 1].second }
        assertTrue(chosen, chosen.contains("1A - Front cabin seat") && chosen.contains("1C - Front cabin seat"))
        val checkout = screens.last().second
        assertTrue(checkout, checkout.contains("FRAGMENT CheckoutFragment") && checkout.contains("WEBVIEW https://payment.airline.example/checkout/"))
    }
}
