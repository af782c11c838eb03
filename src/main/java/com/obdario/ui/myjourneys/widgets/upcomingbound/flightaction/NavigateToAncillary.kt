/*
 * Navigation event carrying the flight key and the ancillary category to open for that flight.
 */
package com.obdario.ui.myjourneys.widgets.upcomingbound.flightaction

import com.obdario.data.order.model.OrderFlightKey
import com.obdario.data.order.model.shared.AncillaryCategory

class NavigateToAncillary(
    val flightKey: OrderFlightKey,
    val ancillaryCategory: AncillaryCategory,
) : UpcomingBoundNavigator
