/*
 * Navigation target that opens the boarding pass for a flight key.
 */
package com.obdario.ui.myjourneys.widgets.upcoming_bound.flight_action

class NavigateToBoardingPass(
    val flightKey: String
) : UpcomingBoundNavigator
