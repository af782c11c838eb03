/*
 * A stateless handler for a flight key that does nothing when invoked.
 */
package com.obdario.ui.journey.newflightview.schedule.itineraryitems

import com.obdario.data.order.model.OrderFlightKey

object FlightKeyClickCallback : (OrderFlightKey) -> Unit {
    override fun invoke(flightKey: OrderFlightKey) {
    }
}
