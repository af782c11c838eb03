/*
 * Pairs a departure timestamp with an arrival timestamp and compares them by value, so two
 * instances with identical times are equal and hash alike.
 */
package com.obdario.data.orderpreview.model

import java.time.OffsetDateTime

class DepartureArrival(
    val departure: OffsetDateTime,
    val arrival: OffsetDateTime
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DepartureArrival) return false

        if (departure != other.departure) return false
        if (arrival != other.arrival) return false

        return true
    }

    /**
     * The hash is the departure hash times 31 plus the arrival hash.
     */
    override fun hashCode(): Int {
        var result = departure.hashCode()
        result = 31 * result + arrival.hashCode()
        return result
    }

    override fun toString(): String {
        return "DepartureArrival(departure=$departure, arrival=$arrival)"
    }
}
