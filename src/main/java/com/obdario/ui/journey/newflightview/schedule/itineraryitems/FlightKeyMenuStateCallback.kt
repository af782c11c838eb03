/*
 * A stateless handler taking a flight key and a menu state; invoking it has no effect, so both
 * arguments are ignored.
 */
package com.obdario.ui.journey.newflightview.schedule.itineraryitems

import com.obdario.data.order.model.OrderFlightKey
import com.obdario.ui.journey.meals.selection.model.MenuState

object FlightKeyMenuStateCallback : (OrderFlightKey, MenuState) -> Unit {
    override fun invoke(flightKey: OrderFlightKey, menuState: MenuState) {
    }
}
