/*
 * Models a booking order made of bounds, passengers, locations and optional booking, ancillary,
 * payment and check-in data. Its helpers only read the constructor values, mostly searching
 * flights across every bound by segment id, flight key or order bound id. The only mutable state
 * is email, which can be set only from inside the class. The flight-key lookup is delegated to the
 * top-level List<Bound> extension so that it can also run on a bare bound list.
 */
package com.obdario.domain.order.model

import com.obdario.data.offers.model.MobileOffers
import com.obdario.data.order.model.AmadeusResponse
import com.obdario.data.order.model.ControlData
import com.obdario.data.order.model.ObdarioOrderCheckout
import com.obdario.data.order.model.ObdarioOtherInformation
import com.obdario.data.order.model.ObdarioServices
import com.obdario.data.order.model.ObdarioTotalPrices
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.data.order.model.Passenger
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.PaymentTransaction
import com.obdario.data.order.model.SegmentId
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.data.order.model.shared.DisplayItem
import com.obdario.data.order.model.shared.ObdarioCheckIn
import com.obdario.data.order.model.shared.PassengerSegmentInfo
import com.obdario.data.order.remote.model.MyBooking
import com.obdario.data.order.remote.model.MyBookingCategory
import com.obdario.data.order.remote.model.TravelExtras
import java.time.Instant

data class Order internal constructor(
    val id: OrderId,
    val boardingPasses: ObdarioBoardingPassMap? = null,
    val bounds: List<Bound>,
    val checkouts: List<ObdarioOrderCheckout>? = null,
    private val controlData: ControlData? = null,
    private val creationDateTime: String? = null,
    val eligibilities: ObdarioEligibilities,
    val passengerSegmentInfo: List<PassengerSegmentInfo>? = null,
    val displayItems: List<DisplayItem>? = null,
    val hash: String? = null,
    val locations: Map<String, Location>,
    private val messages: List<AmadeusResponse>? = null,
    private val orderChangeId: String? = null,
    val otherInformation: ObdarioOtherInformation,
    val passengers: List<Passenger>,
    private val payments: List<PaymentTransaction>? = null,
    val prices: ObdarioTotalPrices? = null,
    private val primaryTravelerId: String? = null,
    val services: ObdarioServices? = null,
    val updatedAt: Instant,
    val myBooking: MyBooking? = null,
    val mobileOffers: MobileOffers? = null,
    val checkIn: ObdarioCheckIn? = null,
    val travelExtras: TravelExtras? = null,
) {

    val isSinglePax = passengers.size == 1
    /**
     * Computed at construction, so an Order built with an empty bounds list throws
     * NoSuchElementException.
     */
    val firstBound: Bound = bounds.first()

    var email: String? = null
        private set

    /**
     * Throws NoSuchElementException when no bound has this id, whereas the flight lookups below
     * return null or an empty list instead.
     */
    fun findBound(boundId: String) = bounds.first { it.id == boundId }

    /**
     * The sequence stops at the first matching flight, so later bounds are not flattened once a
     * match is found.
     */
    fun findFlightBySegmentId(segmentId: SegmentId): Flight? = bounds.asSequence()
        .flatMap { it.flightList }
        .firstOrNull { it.segmentId == segmentId }

    /**
     * Results keep bound order, then flight order within each bound. A duplicate id in segmentIds
     * does not duplicate a flight, because each flight is tested only once.
     */
    fun findFlightsBySegmentIds(segmentIds: List<SegmentId>): List<Flight> = bounds
        .flatMap { bound ->
            bound.flightList.filter { it.segmentId in segmentIds }
        }

    fun findFlightByFlightKey(flightKey: OrderFlightKey): Flight? = bounds.findFlightByFlightKey(flightKey)

    fun findFlightsByOrderBoundId(orderBoundId: String): List<Flight> = bounds.flatMap { bound ->
        bound.flightList.filter { it.orderBoundId == orderBoundId }
    }

    /**
     * Takes the first passenger whose lastName is non-null, skipping earlier passengers without
     * one. It returns an empty string when there are no passengers or none has a last name.
     */
    fun getApiAuthLastName(): String = passengers.firstNotNullOfOrNull { it.lastName } ?: ""

    /**
     * For example, departure city Oslo and arrival city Rome give "Oslo–Rome", joined with an en
     * dash.
     */
    fun segmentEndpoints(flight: Flight): String {
        val from = locations.getCityName(flight.departure.locationCode)
        val to = locations.getCityName(flight.arrival.locationCode)
        return "$from–$to"
    }

    /**
     * Returns null when myBooking, its bounds or the segments are null, or when nothing matches.
     * Only the first booking bound with this id is searched, across the categories of all its
     * segments.
     */
    fun firstMyBookingCategoryItem(bound: Bound, category: AncillaryCategory): MyBookingCategory? {
        return myBooking
            ?.bounds
            ?.firstOrNull { it.boundId == bound.id }
            ?.segments
            ?.flatMap { it.categories }
            ?.firstOrNull { it.category == category }
    }

    // Equality check limited to boarding passes, bounds and passengers; missing values count as empty.
    fun areEqualForBoardingPass(other: Order?): Boolean =
        (boardingPasses ?: emptyMap()) == (other?.boardingPasses ?: emptyMap<SegmentId, Map<PassengerId, ObdarioBoardingPass>>()) &&
            bounds == (other?.bounds ?: emptyList<Bound>()) &&
            passengers == (other?.passengers ?: emptyList<Passenger>())
}

/**
 * Gathers the flights of every bound in order, then returns the first whose flightKey equals the
 * given key, or null if none does.
 */
fun List<Bound>.findFlightByFlightKey(flightKey: OrderFlightKey): Flight? {
    val allFlights = mutableListOf<Flight>()
    forEach { allFlights += it.flightList }
    allFlights.forEach { flight ->
        if (flight.flightKey == flightKey) {
            return flight
        }
    }
    return null
}
