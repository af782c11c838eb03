/*
 * Combines a flight id and a frequent flyer number or name pair into a key with value equality, so
 * it can look up passenger flight data in hashed collections. Either part may be null, and equal
 * keys share a hash.
 */
package com.obdario.model.booking

import com.obdario.model.FfNumberOrNames

class PassengerFlightInfoKey(@JvmField val flightUniqueId: String?, @JvmField val ffNumberOrNames: FfNumberOrNames?) {
    /**
     * Example: flight "F1" gives "F1#" followed by the text of ffNumberOrNames.
     */
    override fun toString(): String = "$flightUniqueId$flightUniqFfnumDelim$ffNumberOrNames"

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        // An exact class check means subclasses never equal this key.
        if (other?.javaClass != javaClass) return false

        other as PassengerFlightInfoKey

        if (flightUniqueId != other.flightUniqueId) return false
        if (ffNumberOrNames != other.ffNumberOrNames) return false

        return true
    }

    override fun hashCode(): Int {
        var result = flightUniqueId?.hashCode() ?: 0
        result = 31 * result + (ffNumberOrNames?.hashCode() ?: 0)
        return result
    }

    companion object {
        private const val flightUniqFfnumDelim: Char = '#'
    }
}
