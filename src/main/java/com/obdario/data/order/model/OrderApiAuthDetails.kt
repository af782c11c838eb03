/*
 * Bundles an order's identifying fields with its flight entities and exposes their distinct
 * departure dates and flight numbers; equality, hashing and toString cover every constructor
 * property, including the private flight list.
 */
package com.obdario.data.order.model

import com.obdario.data.order.model.db.entity.FlightEntity
import java.time.Instant

class OrderApiAuthDetails(
    val orderId: String,
    val hash: String?,
    val lastName: String?,
    val updatedAt: Instant,
    private val flights: List<FlightEntity>
) {
    /**
     * Keeps first-seen order, so two flights sharing a departure date yield one entry.
     */
    fun getDepartureTimes() = flights.map { it.departure.date }.distinct()

    /**
     * A null flight number becomes an empty string, so several null numbers collapse into a single
     * "" entry.
     */
    fun getFlightNumbers(): List<String> = flights.map { it.flightNumber ?: "" }.distinct()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderApiAuthDetails) return false
        if (orderId != other.orderId) return false
        if (hash != other.hash) return false
        if (lastName != other.lastName) return false
        if (updatedAt != other.updatedAt) return false
        if (flights != other.flights) return false
        return true
    }

    override fun hashCode(): Int {
        var result = orderId.hashCode()
        result = 31 * result + (hash?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + flights.hashCode()
        return result
    }

    override fun toString(): String =
        "OrderApiAuthDetails(orderId=$orderId, hash=$hash, lastName=$lastName, updatedAt=$updatedAt, flights=$flights)"
}
