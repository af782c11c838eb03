/*
 * Groups an order's passengers and eligibilities with its bounds, and exposes the bounds only
 * through lookup by flight key.
 */
package com.obdario.data.order.model

import com.obdario.domain.order.model.ObdarioEligibilities
import com.obdario.domain.order.model.Bound
import com.obdario.domain.order.model.OrderId
import com.obdario.domain.order.model.findFlightByFlightKey

data class PassengersWithEligibilities(
    val id: OrderId,
    private val bounds: List<Bound>,
    val eligibilities: ObdarioEligibilities,
    val passengers: List<Passenger>,
) {
    /**
     * This is the only way to reach the private bounds, and the imported list extension does the
     * search.
     */
    fun findFlightByFlightKey(flightKey: OrderFlightKey) =
        bounds.findFlightByFlightKey(flightKey)
}
