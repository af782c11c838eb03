/*
 * Navigation target that opens an ancillary category for a flight key.
 */
package com.obdario.ui.myjourneys.widgets.upcoming_bound.flight_action

import com.obdario.data.order.model.shared.AncillaryCategory

class NavigateToAncillary(
    val flightKey: String,
    val ancillaryCategory: AncillaryCategory
): UpcomingBoundNavigator
