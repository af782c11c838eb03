/*
 * Plays the manage-and-cancel job and checks the screen after each step. Changing flights must
 * send the manage-booking URL with the booking reference and last name to the browser. Cancel
 * booking must query the cancel info with the order's hash and open CancelBookingFragment.
 * Confirming must post the cancellation with a 200 answer, and My Trips must then be empty without
 * the route.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test

// Manage the booking on the web and cancel it, through the start command's runner
// (stubs/backend/StartRunner.kt) and its step file stubs/backend/steps/job16-17-manage-cancel.steps: the manage-booking
// URL with the booking reference and last name, the stand-in asked whether the order may be cancelled, the order
// cancelled, and the trip gone from My Trips.
class ManageCancelJobTest : JobTest() {

    @Test
    fun theManageBookingPageOpensThenTheCancelledTripIsGoneFromMyTrips() {
        val screens = StartRunner.screens(StartRunner.runStepFile("job16-17-manage-cancel.steps"))
        val manage = screens.first { it.first == "tap Change flights" }.second
        assertTrue(manage, manage.contains("OUTSIDE: VIEW https://www.airline.example/fi-en/manage?recLoc=MS4RTB&lastName=Salonen"))
        val info = screens.first { it.first == "tap Cancel booking" }.second
        // The cancel info request carries the order's hash as a query parameter, and the screen
        // must be CancelBookingFragment.
        assertTrue(info, info.contains("service-prod/order/MS4RTB/cancel/info?hash=hash-MS4RTB") && info.contains("FRAGMENT CancelBookingFragment"))
        val cancelled = screens.first { it.first == "tap #btnCancelBooking" }.second
        // The confirmation button is addressed by its view id, #btnCancelBooking, rather than by
        // its text.
        assertTrue(cancelled, cancelled.contains("POST api.carrier.example/d/mobileapp/service-prod/order/cancel/MS4RTB -> 200"))
        val myTrips = screens.last().second
        // Checks the empty-trips text and also that the cancelled route is absent.
        assertTrue(myTrips, myTrips.contains("FRAGMENT MyTripsFragment") && myTrips.contains("You have no upcoming trips.") && !myTrips.contains("Helsinki–Rovaniemi"))
    }
}
