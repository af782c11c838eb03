/*
 * Wraps an ancillary booking with its offered extra bags, seats, meals and business upgrades, and
 * answers lookups against it. Flights are matched by flight number plus departure date, and
 * passengers by last and first name. Missing data yields null or an empty string. The option
 * expires once more than five minutes pass after lastUpdate.
 */
package com.obdario.model.ancillary

import com.obdario.model.booking.Flight
import com.obdario.model.booking.PassengerFlightInfo

class AncillaryOption(
    code: String? = null,
    member: Member? = null,
    private val booking: Booking? = null,
    val extraBags: List<PrePaidBaggagesItem>? =  null,
    val seats: List<SeatReservationsItem>? = null,
    val meals: List<Meal>? = null ,
    val businessUpgrade: List<BusinessUpgradeOfferItem>? = null,
    private val lastUpdate: Long
)  {

    fun getPaxIdAndSegmentId(pfi: PassengerFlightInfo, flight: Flight): Pair<String, String>? {
        // Returns null only when there is no booking; an unmatched name gives an empty id instead.
        val paxId = booking?.getPassengerId(pfi.passenger?.lastName, pfi.passenger?.firstName)?: return null
        // Flight number, departure and its date must be non-null here, or the call throws.
        val segmentId = booking.getSegmentIdByFlight(flight.flightNumber!!, flight.departure!!.date!!)
        return Pair( paxId, segmentId  )
    }

    fun getPassengerById(passengerId: String): PassengersItem? {
        return booking?.passengers?.firstOrNull { it?.passengerId == passengerId }
    }

    fun getSegmentIdFromFlight(flight: Flight): String {
        val ancillaryFlight = booking?.flights?.firstOrNull {
            (it?.flightNumber == flight.flightNumber &&  it?.departure?.date == flight.departure?.date) }
        return ancillaryFlight?.segmentId ?: ""
    }

    fun isMultiPaxAncillary() = booking?.passengers?.size ?: 0 > 1

    fun getPassengerItems() = booking?.passengers

    fun getAncillaryFlight(flight: Flight): FlightsItem? {
        return booking?.flights?.firstOrNull { ( it?.flightNumber == flight.flightNumber &&  it?.departure?.date == flight.departure?.date) }
    }

    val expired: Boolean
        get() {
            // The comparison is strict, so an age of exactly 300000 ms is not yet expired.
            return (System.currentTimeMillis() - lastUpdate) > 5*60*1000     // older than 5 minutes

        }
}
