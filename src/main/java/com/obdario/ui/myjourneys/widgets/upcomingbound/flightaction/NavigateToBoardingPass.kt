/*
 * Navigation event asking to show the boarding pass for one flight.
 */
package com.obdario.ui.myjourneys.widgets.upcomingbound.flightaction

import com.obdario.data.order.model.OrderFlightKey

class NavigateToBoardingPass(
    val flightKey: OrderFlightKey
) : UpcomingBoundNavigator
