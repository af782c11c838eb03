/*
 * Models one journey bound as the Flight entries of its itinerary and derives display data from
 * them: which flight to show, status, expiry, transfer positions and city names. Most members read
 * the first or last flight, so they throw when the itinerary holds no Flight entries. Status,
 * completion and next-flight logic call OffsetDateTime.now() on every read, so their results
 * change with the clock.
 */
package com.obdario.domain.order.model

import com.obdario.data.order.model.ObdarioFreeBaggageAllowance
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.data.order.model.shared.ObdarioCabinClass
import com.obdario.data.order.model.shared.ObdarioCodeAndName
import com.obdario.data.order.model.shared.ObdarioDuration
import com.obdario.data.order.model.shared.ObdarioTravelEndpoint
import java.time.OffsetDateTime

data class Bound(
    val arrival: ObdarioTravelEndpoint,
    val cabinClass: ObdarioCabinClass? = null,
    val departure: ObdarioTravelEndpoint,
    val disruptedBound: DisruptedBound? = null,
    val duration: ObdarioDuration,
    val fareFamily: ObdarioCodeAndName? = null,
    val flights: Int,
    val freeBaggageAllowance: ObdarioFreeBaggageAllowance? = null,
    val id: String,
    val itinerary: List<Any?>,
    val notes: List<Any?>? = null,
    val operatingAirlineCodes: List<Any?>,
    val stops: Int,
    val uniqueAirlineNames: List<Any?>
) : BaseBoundItem {
    /**
     * Computed once at construction; itinerary entries that are not Flight are dropped here and
     * ignored by every member below.
     */
    val flightList: List<Flight> = itinerary.filterIsInstance<Flight>()

    fun getStopOvers(locations: Map<String, Location>): List<String> = flightList.getStopOvers(locations)

    fun getDepartureCity(locations: Map<String, Location>): String = locations.getCityName(firstFlight.departure.locationCode)

    fun getArrivalCity(locations: Map<String, Location>): String = locations.getCityName(lastFlight.arrival.locationCode)

    val firstFlightInTheBoundKeyString: String
        get() = firstFlightInTheBoundKey.toString()
    val firstFlightInTheBoundKey: OrderFlightKey
        get() = firstFlight.flightKey

    /**
     * first() and last() throw NoSuchElementException when flightList is empty.
     */
    val firstFlight: Flight
        get() = flightList.first()

    val lastFlight: Flight
        get() = flightList.last()

    /**
     * nextFlight picks the first flight whose mid-flight time is still ahead, so once every flight
     * is past its midpoint the last flight is used.
     */
    val nextOrLastFlight: Flight
        get() = nextFlight ?: lastFlight

    // Moves on from a landed flight once the next departure is within two hours
    // or the landing is more than 15 minutes past.
    val nextOrLastFlightV2: Flight?
        get() {
            val now = OffsetDateTime.now()
            var current: Flight? = null
            for (flight in flightList) {
                // Example: current landed at 10:00, now is 10:05 and the next flight departs at
                // 14:00, so departure minus 120 is 12:00 and arrival plus 15 is 10:15, and the
                // loop keeps current; the result is null only when flightList is empty.
                if (current != null && (!current.hasLanded() || !flight.scheduledDepartureTime.minusMinutes(120).isBefore(now) && !current.estimatedOrScheduledArrival.plusMinutes(15).isBefore(now))) {
                    break
                }
                current = flight
            }
            return current
        }

    val boundStatus: BoundStatus?
        get() = when {
            disruptedBound != null && !hasRebookedFlight() -> BoundStatus.FLIGHT_CHANGED
            firstFlight.isCanceled() -> BoundStatus.CANCELED
            isCompleted -> if (lastFlight.isSuperShortHaul()) BoundStatus.ARRIVED else BoundStatus.LANDED
            hasRebookedFlight() -> BoundStatus.REBOOKED
            !firstFlight.isOnTime() -> BoundStatus.DELAYED
            else -> null
        }
    val isCompleted: Boolean
        get() = OffsetDateTime.now().isAfter(lastFlight.estimatedOrScheduledArrival)
    private val nextFlight: Flight?
        get() {
            val now = OffsetDateTime.now()
            return flightList.firstOrNull { it.getMidFlightTime().isAfter(now) }
        }

    val departureDateTime: OffsetDateTime
        get() = firstFlight.departure.dateTime

    val newDepartureDateTime: OffsetDateTime?
        get() = firstFlight.getNewDepartureDateTime()

    fun isExpired(daysToExpire: Long): Boolean = lastFlight.isExpired(daysToExpire)
    val numberOfStopOvers: Int get() = flightList.size - 1
    /**
     * Matches by segmentId and is true only at index 1 or later, meaning another flight precedes
     * this one in the bound.
     */
    fun isDepartureTransferFlight(flight: Flight) = flightList.indexOfFirst { it.segmentId == flight.segmentId }.let { it != -1 && it > 0 }
    /**
     * Compares the index found by segmentId with lastIndex and requires the bound to hold at least
     * two flights.
     */
    fun isArrivalTransferFlight(flight: Flight) = flightList.size > 1 && flightList.indexOfFirst { it.segmentId == flight.segmentId } < flightList.lastIndex
    /**
     * For the last flight the index plus one is past the end, so getOrNull returns null instead of
     * throwing.
     */
    fun getNextFlight(flight: Flight): Flight? = flightList.getOrNull(flightList.indexOfFirst { it.segmentId == flight.segmentId } + 1)

    fun hasRebookedFlight(): Boolean {
        // A bound counts as rebooked when any current flight has the same departure and arrival
        // locations as the cancelled flight; no disruption or no cancelled flight gives false.
        val cancelledFlight = disruptedBound?.disruptedBound?.cancelledFlightOrNull ?: return false
        return flightList.any { it.departure.locationCode == cancelledFlight.departure.locationCode && it.arrival.locationCode == cancelledFlight.arrival.locationCode }
    }
}
