/*
 * Expiry of an order is judged by its last bound alone, and a list extension separately drops each
 * expired bound.
 */
package com.obdario.data.order

import com.obdario.data.order.model.Passenger
import com.obdario.domain.order.model.Bound
import com.obdario.domain.order.model.Location
import com.obdario.domain.order.model.OrderId

data class OrderListItem(val bounds: List<Bound>, val locations: Map<String, Location>, val passengers: List<Passenger>, val orderId: OrderId) {
    private fun lastBound() = bounds.lastOrNull()

    fun isExpired(daysToExpire: Long): Boolean {
        // With no bounds this is null, so an empty order is never expired.
        return lastBound()?.isExpired(daysToExpire) == true
    }
}

fun List<Bound>.filterValidBounds(daysToExpire: Long): List<Bound> {
    return filter { !it.isExpired(daysToExpire) }
}
