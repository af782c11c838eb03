/*
 * Singleton navigation event toward booking, with no data to carry.
 */
package com.obdario.ui.myjourneys.widgets.upcomingbound.flightaction

data object NavigateToBooking : UpcomingBoundNavigator
