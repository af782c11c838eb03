/*
 * Navigation event for an upgrade offer on one flight; showWaitListOnly is public, while the
 * passenger id is private.
 */
package com.obdario.ui.myjourneys.widgets.upcomingbound.flightaction

import com.obdario.data.order.model.OrderFlightKey

class NavigateToUpgradeOffer(
    val flightKey: OrderFlightKey,
    private val currentAppUserPassengerId: String,
    val showWaitListOnly: Boolean,
) : UpcomingBoundNavigator
