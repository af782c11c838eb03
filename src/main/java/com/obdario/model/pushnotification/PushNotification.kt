/*
 * Serializable value object for a flight push notification. Every constructor parameter defaults
 * to null, so callers can pass any subset by name, and on the JVM Kotlin also generates a
 * no-argument constructor. Only businessUpgrade is publicly readable; the other eight fields are
 * private and are used only by equals, hashCode and toString, which all cover the same nine
 * fields.
 */
package com.obdario.model.pushnotification

import java.io.Serializable

class PushNotification constructor(
        private val departureAirport: String? = null,
        private val eventReceivedDateTime: String? = null,
        private val flightNumber: String? = null,
        private val gateNumber: String? = null,
        private val marketingAirline: String? = null,
        val businessUpgrade: String? = null,
        private val notificationType: String? = null,
        private val scheduledLocalDate: String? = null,
        private val scheduledLocalTime: String? = null
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushNotification) return false
        if (departureAirport != other.departureAirport) return false
        if (eventReceivedDateTime != other.eventReceivedDateTime) return false
        if (flightNumber != other.flightNumber) return false
        if (gateNumber != other.gateNumber) return false
        if (marketingAirline != other.marketingAirline) return false
        if (businessUpgrade != other.businessUpgrade) return false
        if (notificationType != other.notificationType) return false
        if (scheduledLocalDate != other.scheduledLocalDate) return false
        if (scheduledLocalTime != other.scheduledLocalTime) return false
        return true
    }

    /**
     * Folds the nine fields in declaration order with a multiplier of 31, and a null field adds 0.
     * A notification with every field null hashes to 0, and equal notifications always hash alike
     * because equals checks the same fields.
     */
    override fun hashCode(): Int {
        var result = departureAirport?.hashCode() ?: 0
        result = 31 * result + (eventReceivedDateTime?.hashCode() ?: 0)
        result = 31 * result + (flightNumber?.hashCode() ?: 0)
        result = 31 * result + (gateNumber?.hashCode() ?: 0)
        result = 31 * result + (marketingAirline?.hashCode() ?: 0)
        result = 31 * result + (businessUpgrade?.hashCode() ?: 0)
        result = 31 * result + (notificationType?.hashCode() ?: 0)
        result = 31 * result + (scheduledLocalDate?.hashCode() ?: 0)
        result = 31 * result + (scheduledLocalTime?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the private fields too, so the string shows every value, including the gate and
     * flight number.
     */
    override fun toString(): String {
        return "PushNotification(departureAirport=$departureAirport, eventReceivedDateTime=$eventReceivedDateTime, flightNumber=$flightNumber, gateNumber=$gateNumber, marketingAirline=$marketingAirline, businessUpgrade=$businessUpgrade, notificationType=$notificationType, scheduledLocalDate=$scheduledLocalDate, scheduledLocalTime=$scheduledLocalTime)"
    }


}
