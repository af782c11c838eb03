/*
 * Navigation target for a seat offer; continueCheckIn defaults to false.
 */
package com.obdario.ui.myjourneys.widgets.upcoming_bound.flight_action

class NavigateToSeatOffer(val flightKey: String, private val currentAppUserPassengerId: String, private val continueCheckIn: Boolean = false) : UpcomingBoundNavigator
