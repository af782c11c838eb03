/*
 * Runs the offers step file and checks the screen step's view of My Trips, then the final bag page
 * of the offered flight.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test

// The order's offers on My Trips, through the start command's runner (stubs/backend/StartRunner.kt) and its step
// file stubs/backend/steps/job12-offers.steps: the guest's next flight shows the checked bag that the order offers,
// with its price, and the offer opens the bag page of that flight.
class TripOffersJobTest : JobTest() {

    @Test
    fun theOrdersBagOfferShowsUnderTheNextFlightAndOpensTheBagPage() {
        val screens = StartRunner.screens(StartRunner.runStepFile("job12-offers.steps"))
        // The screen step records My Trips before the offer is tapped, and the first such step is
        // the one checked.
        val myTrips = screens.first { it.first == "screen" }.second
        assertTrue(myTrips, myTrips.contains("FRAGMENT MyTripsFragment") && myTrips.contains("Extra bag") && myTrips.contains("From € 35.00"))
        val bag = screens.last().second
        assertTrue(bag, bag.contains("FRAGMENT AncillaryFragment") && bag.contains("Checked baggage") && bag.contains("AY0437"))
    }
}
