/*
 * Booking record parsed by Gson, holding passengers and flights, with lookups that take the first
 * match.
 */
package com.obdario.model.ancillary

import com.google.gson.annotations.SerializedName

class Booking (
    @SerializedName("passengers")
    val passengers: List<PassengersItem>? = null,


    @SerializedName("recLoc")
    private val recLoc: String? = null,

    @SerializedName("flights")
    val flights: List<com.obdario.model.ancillary.FlightsItem>? = null
) {

    /**
     * Matches on flight number and departure date; missing flights or no match give an empty
     * string, not null.
     */
    fun getSegmentIdByFlight(flightNumber: String, departureDate: String) =
        flights?.firstOrNull { (it?.flightNumber == flightNumber && it?.departure?.date == departureDate) }?.segmentId ?: ""

    /**
     * Names compare exactly, so a null name matches only a null name.
     */
    fun getPassengerId(lastName: String?, firstName: String?) =
        passengers?.firstOrNull { (it?.lastName == lastName && it?.firstName == firstName) }?.passengerId ?: ""
}
