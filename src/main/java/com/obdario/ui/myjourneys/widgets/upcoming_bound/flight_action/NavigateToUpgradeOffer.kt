/*
 * Navigation target for an upgrade offer, optionally restricted to the wait list.
 */
package com.obdario.ui.myjourneys.widgets.upcoming_bound.flight_action

class NavigateToUpgradeOffer(val flightKey: String, val currentAppUserPassengerId: String, val showWaitListOnly: Boolean) : UpcomingBoundNavigator
