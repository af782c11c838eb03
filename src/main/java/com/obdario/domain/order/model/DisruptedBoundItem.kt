/*
 * Describes one disrupted bound whose itinerary mixes flights with other entries; only the Flight
 * entries are kept, once at construction, and every derived stopover, cancellation and departure
 * value reads from that filtered list.
 */
package com.obdario.domain.order.model

import com.obdario.data.order.model.ObdarioFreeBaggageAllowance
import com.obdario.data.order.model.shared.ObdarioCodeAndName
import com.obdario.data.order.model.shared.ObdarioDuration
import com.obdario.data.order.model.shared.ObdarioTravelEndpoint
import java.time.OffsetDateTime

data class DisruptedBoundItem(
    val arrival: ObdarioTravelEndpoint,
    val departure: ObdarioTravelEndpoint,
    private val duration: ObdarioDuration,
    private val fareFamily: ObdarioCodeAndName?,
    private val flights: Int,
    private val freeBaggageAllowance: ObdarioFreeBaggageAllowance?,
    private val id: String?,
    val itinerary: List<Any?>,
    private val notes: List<Any?>?,
    private val operatingAirlineCodes: List<String>,
    private val stops: Int,
    private val uniqueAirlineNames: List<String>
) : BaseBoundItem {
    /**
     * Filtered once when the object is built; entries of any other type, including nulls, are
     * dropped.
     */
    private val flightList: List<Flight> = itinerary.filterIsInstance<Flight>()
    /**
     * Two flights give one stopover; no flights give -1.
     */
    val numberOfStopOvers: Int
        get() = flightList.size - 1

    fun getStopOvers(locations: Map<String, Location>): List<String> {
        return flightList.getStopOvers(locations)
    }

    /**
     * Returns the first flight whose status is exactly "CANCELED", matched case-sensitively, or
     * null if none.
     */
    val cancelledFlightOrNull: Flight?
        get() = flightList.firstOrNull { it.status == "CANCELED" }
    /**
     * Both this and firstFlight throw NoSuchElementException when no Flight exists.
     */
    val lastFlight: Flight
        get() = flightList.last()
    val firstFlight: Flight
        get() = flightList.first()
    val departureDateTime: OffsetDateTime
        get() = firstFlight.departure.dateTime
    val newDepartureDateTime: OffsetDateTime?
        get() = firstFlight.getNewDepartureDateTime()
}
