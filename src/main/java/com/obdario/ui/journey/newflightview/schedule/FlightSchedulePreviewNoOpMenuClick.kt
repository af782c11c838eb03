/*
 * Supplies one shared, stateless function object taking a flight key and a menu state; invoke
 * ignores both and returns Unit, so passing it makes menu taps do nothing.
 */
package com.obdario.ui.journey.newflightview.schedule

import com.obdario.data.order.model.OrderFlightKey
import com.obdario.ui.journey.meals.selection.model.MenuState

/**
 * A no-op handler for the (OrderFlightKey, MenuState) callback shape, matching onOnboardMenuClick.
 */
internal object FlightSchedulePreviewNoOpMenuClick :
    Function2<OrderFlightKey, MenuState, Unit> {
    override fun invoke(p1: OrderFlightKey, p2: MenuState) = Unit
}
