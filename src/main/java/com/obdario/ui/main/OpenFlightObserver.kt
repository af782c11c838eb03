/*
 * Collects the flight service's open-flight events and, for each one, navigates the activity to
 * that flight's key while the collection is suspended.
 */
package com.obdario.ui.main

internal class OpenFlightObserver(
    private val activity: MainActivity
) {
    suspend operator fun invoke() {
        activity.flightService.openFlightEvent.collect { flight ->
            activity.navigateToBoundAndScrollToFlight(flight.flightKey)
        }
    }
}
