/*
 * Holds one flight segment's details as nullable fields: boarding and arrival points, local and
 * plain departure and arrival times, carrier, flight number and id, duration in minutes, group,
 * long-haul flag and ordinal. The class is Java-serializable. Every setter is private, and outside
 * code can read only the carrier code, departure time and flight number. The equals, hashCode and
 * toString methods each cover all thirteen fields, so two segments holding the same values compare
 * equal and hash alike.
 */
package com.obdario.model.pushnotification

import java.io.Serializable

class SegmentInfo : Serializable {
    private var arrivalDateTime: String? = null
    private var arrivalDateTimeLocal: String? = null
    private var boardPoint: String? = null
    var carrierCode: String? = null
        private set
    var departureDateTime: String? = null
        private set
    private var departureDateTimeLocal: String? = null
    private var durationInMinutes: Int? = null
    private var flightId: String? = null
    var flightNumber: String? = null
        private set
    private var group: Int? = null
    private var longHaul: Boolean? = null
    private var offPoint: String? = null
    private var ordinal: Int? = null

    /**
     * Two segments are equal only when all thirteen fields match. Kotlin's != is null-aware here,
     * so two nulls count as equal and a null against a value counts as different.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SegmentInfo) return false

        if (arrivalDateTime != other.arrivalDateTime) return false
        if (arrivalDateTimeLocal != other.arrivalDateTimeLocal) return false
        if (boardPoint != other.boardPoint) return false
        if (carrierCode != other.carrierCode) return false
        if (departureDateTime != other.departureDateTime) return false
        if (departureDateTimeLocal != other.departureDateTimeLocal) return false
        if (durationInMinutes != other.durationInMinutes) return false
        if (flightId != other.flightId) return false
        if (flightNumber != other.flightNumber) return false
        if (group != other.group) return false
        if (longHaul != other.longHaul) return false
        if (offPoint != other.offPoint) return false
        if (ordinal != other.ordinal) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash to 0 through Kotlin's nullable hashCode, so a segment with every field
        // null hashes to 0. Each step multiplies by 31 and wraps silently on Int overflow. The
        // fields match those in equals, so equal segments always give the same hash.
        var result = arrivalDateTime.hashCode()
        result = 31 * result + arrivalDateTimeLocal.hashCode()
        result = 31 * result + boardPoint.hashCode()
        result = 31 * result + carrierCode.hashCode()
        result = 31 * result + departureDateTime.hashCode()
        result = 31 * result + departureDateTimeLocal.hashCode()
        result = 31 * result + durationInMinutes.hashCode()
        result = 31 * result + flightId.hashCode()
        result = 31 * result + flightNumber.hashCode()
        result = 31 * result + group.hashCode()
        result = 31 * result + longHaul.hashCode()
        result = 31 * result + offPoint.hashCode()
        result = 31 * result + ordinal.hashCode()
        return result
    }

    override fun toString(): String {
        return "SegmentInfo(arrivalDateTime=$arrivalDateTime, arrivalDateTimeLocal=$arrivalDateTimeLocal, boardPoint=$boardPoint, carrierCode=$carrierCode, departureDateTime=$departureDateTime, departureDateTimeLocal=$departureDateTimeLocal, durationInMinutes=$durationInMinutes, flightId=$flightId, flightNumber=$flightNumber, group=$group, longHaul=$longHaul, offPoint=$offPoint, ordinal=$ordinal)"
    }
}
