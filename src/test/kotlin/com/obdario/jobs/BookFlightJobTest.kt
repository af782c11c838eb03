/*
 * Runs the booking step file. The Book tab opens the booking site in a web view. A bridge call
 * hands the bank page to the browser, and the page's addBooking call shows a toast. The final
 * screen is My Trips with the new trip tappable.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test

// Book a flight, through the start command's runner and its step file stubs/backend/steps/job34-book.steps:
// the Book tab loads the booking site with the app's language, Trustly's bridge hands the bank page to the browser,
// and the page's bridge call for a booked trip adds it to My Trips.
class BookFlightJobTest : JobTest() {

    @Test
    fun aBookedTripFromTheBookingSiteShowsOnMyTrips() {
        val screens = StartRunner.screens(StartRunner.runStepFile("job34-book.steps"))
        val book = screens.first { it.first == "tap Book" }.second
        assertTrue(book, book.contains("FRAGMENT BookingFragment") && book.contains("WEBVIEW https://www.airline.example/en/booking?"))
        // The js steps carry their call arguments after the bridge name, so they are matched by
        // prefix.
        val bank = screens.first { it.first.startsWith("js TrustlyAndroid") }.second
        assertTrue(bank, bank.contains("OUTSIDE: VIEW https://bank.example/trustly/pay?session=T1 -> com.android.chrome"))
        val added = screens.first { it.first.startsWith("js Android.addBooking") }.second
        assertTrue(added, added.contains("TOAST: Booking added"))
        val myTrips = screens.last().second
        // The "[tap]" suffix shows the new trip is listed as tappable.
        assertTrue(myTrips, myTrips.contains("FRAGMENT MyTripsFragment") && myTrips.contains("Helsinki–Stockholm [tap]"))
    }
}
