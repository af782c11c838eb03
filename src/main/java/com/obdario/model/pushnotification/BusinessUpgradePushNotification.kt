/*
 * Serializable payload of a business upgrade push notification, holding the flights with their
 * upgrade status plus the member number, recLoc, timestamp and upgrade id. equals, hashCode and
 * toString all cover the same six fields, so two payloads are equal only when every field matches.
 * status is a private read-only field that gets only its null default here, and just these three
 * methods read it.
 */
package com.obdario.model.pushnotification

import java.io.Serializable

class BusinessUpgradePushNotification : Serializable {
    var flights: List<Flight>? = null

    var memberNumber: String? = null

    var recLoc: String? = null

    private val status: String? = null

    var timestamp: String? = null

    var upgradeId: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BusinessUpgradePushNotification) return false
        // List equality compares the Flight entries pairwise through Flight.equals.
        if (flights != other.flights) return false
        if (memberNumber != other.memberNumber) return false
        if (recLoc != other.recLoc) return false
        if (status != other.status) return false
        if (timestamp != other.timestamp) return false
        if (upgradeId != other.upgradeId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = flights?.hashCode() ?: 0
        result = 31 * result + (memberNumber?.hashCode() ?: 0)
        result = 31 * result + (recLoc?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (timestamp?.hashCode() ?: 0)
        result = 31 * result + (upgradeId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BusinessUpgradePushNotification(flights=$flights, memberNumber=$memberNumber, recLoc=$recLoc, status=$status, timestamp=$timestamp, upgradeId=$upgradeId)"
    }


}
