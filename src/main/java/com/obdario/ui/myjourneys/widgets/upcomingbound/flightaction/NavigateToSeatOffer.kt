/*
 * Navigation event for a seat offer on one flight; the passenger id and continueCheckIn, false by
 * default, are private.
 */
package com.obdario.ui.myjourneys.widgets.upcomingbound.flightaction

import com.obdario.data.order.model.OrderFlightKey

class NavigateToSeatOffer(
    val flightKey: OrderFlightKey,
    private val currentAppUserPassengerId: String,
    private val continueCheckIn: Boolean = false,
) : UpcomingBoundNavigator
