/*
 * Wraps a flight's unique id string as a value type whose equality, hash and printed form all come
 * from that string alone.
 */
package com.obdario.model.booking

import java.util.concurrent.atomic.AtomicInteger

class FlightUniqueId(val flightUniqueIdString: String) {

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // Requires the exact same class, so a subclass instance never equals a FlightUniqueId.
        if (o == null || FlightUniqueId::class.java != o.javaClass) return false

        val that = o as FlightUniqueId?
        return flightUniqueIdString == that!!.flightUniqueIdString
    }

    override fun hashCode(): Int {
        return flightUniqueIdString.hashCode()
    }

    override fun toString(): String {
        return "FlightUniqueId{$flightUniqueIdString}"
    }

    companion object {
        private var s_nextId = AtomicInteger()
    }
}
