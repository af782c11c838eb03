/*
 * Navigation event pairing a flight key with the check-in operation the caller asked for.
 */
package com.obdario.ui.myjourneys.widgets.upcomingbound.flightaction

import com.obdario.data.order.model.OrderFlightKey
import com.obdario.ui.checkin.model.CheckInOperation

class NavigateToCheckIn(
    val flightKey: OrderFlightKey,
    val checkInOperation: CheckInOperation
) : UpcomingBoundNavigator
