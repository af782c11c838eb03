/*
 * Supplies one shared, stateless object usable wherever a function from OrderFlightKey to Unit is
 * expected; calling it ignores the key.
 */
package com.obdario.ui.journey.newflightview.schedule

import com.obdario.data.order.model.OrderFlightKey

/**
 * A no-op single-key handler that returns Unit, matching the OrderFlightKey callbacks.
 */
internal object FlightSchedulePreviewNoOpFlightKeyClick : Function1<OrderFlightKey, Unit> {
    override fun invoke(p1: OrderFlightKey) = Unit
}
