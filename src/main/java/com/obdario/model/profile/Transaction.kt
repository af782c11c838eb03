/*
 * Realm-stored transaction record with two helpers: descriptionText replaces the airport codes in
 * a route description with destination names from AirportService, and isAboutFlight decides
 * whether this transaction belongs to a given flight by comparing route text and calendar day.
 */
package com.obdario.model.profile

import com.obdario.ObdarioApplication
import com.obdario.model.booking.Flight
import com.obdario.service.AirportService

import io.realm.RealmObject

import java.util.Date

import org.joda.time.DateTime

open class Transaction : RealmObject() {

    var date: Date? = null
    var description: String? = null
    var awardPoints: String? = null
    var tierPoints: String? = null
    var partnerId: String? = null
    var partnerName: String? = null
    var partnerType: String? = null
    var transactionId: String? = null
    var productType: String? = null
    var ayBookingDate: String? = null

    fun descriptionText(): String {
        // A null description yields an empty string.
        val desc = description ?: return ""

        // Route descriptions look like "XXX-YYY"; show destination names instead of codes
        if (desc.length == 7 && desc[3] == '-') {
            // For "ABC-XYZ" the split gives ["ABC", "XYZ"], which is shown as "<name of ABC> -
            // <name of XYZ>".
            val cities = desc.split("-".toRegex()).dropLastWhile(String::isEmpty).toTypedArray()
            return "${codeToDestinationName(cities[0])} - ${codeToDestinationName(cities[1])}"
        }

        return desc
    }

    fun isAboutFlight(flight: Flight) : Boolean {
        val routeAsStr = "${flight.departure?.airport}-${flight.arrival?.airport}"
        val depTime = flight.departure?.scheduledDateTime

        val transactionDate = date ?: return false
        val transactionTime = DateTime(transactionDate)

        // Matches only when description equals the route text exactly, as in "ABC-XYZ", and the
        // transaction date falls on the departure's year, month and day; the time of day is
        // ignored.
        return when {
            depTime == null -> false
            routeAsStr != description -> false
            transactionTime.year != depTime.year -> false
            transactionTime.monthOfYear != depTime.monthOfYear -> false
            transactionTime.dayOfMonth != depTime.dayOfMonth -> false
            else -> true
        }
    }

    /**
     * Returns the code unchanged when no destination name is found.
     */
    private fun codeToDestinationName(str: String): String {
        val ctx = ObdarioApplication.context
        return AirportService.getInstance(ctx).airportDestination(str) ?: str
    }

    companion object
}
