/*
 * Builds check-in screen state for one flight of an order. Only the companion factory calls the
 * private constructor: it gathers per-passenger check-in data for the flight's segment and bound,
 * that bound's flights sorted by departure date, the order's locations, the flight's check-in
 * eligibility and the main passenger.
 */
package com.obdario.ui.checkin.model

import com.obdario.data.order.model.Passenger
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.mainPassenger
import com.obdario.domain.order.model.Location
import com.obdario.domain.order.model.ObdarioCheckInEligibility
import com.obdario.domain.order.model.Flight
import com.obdario.domain.order.model.Order
import com.obdario.domain.order.model.getCheckInForFlight
import com.obdario.domain.order.model.sortByDepartureDate
import com.obdario.ktx.ui.kotlin.safeLet

data class CheckInFlowUiModel private constructor(
    val flight: Flight,
    val flights: List<Flight>,
    val locations: Map<String, Location>,
    val passengerCheckInInfoList: List<PassengerCheckInData>?,
    private val checkInEligibility: ObdarioCheckInEligibility?,
    private val currentAppUserPassengerId: PassengerId?,
    val mainPassenger: Passenger?,
) {
    /**
     * Read from the flight's key on each access rather than stored, so it follows whatever flight
     * the model holds.
     */
    val orderId
        get() = flight.flightKey.orderId

    companion object {
        fun from(
            order: Order,
            flight: Flight,
            selectedPassengerIds: Set<PassengerId>?,
            currentAppUserPassengerId: PassengerId?,
        ): CheckInFlowUiModel {
            val passengers = order.passengers

            // Passenger data is filtered to this flight's segment and bound; selectedPassengerIds
            // may be null.
            val passengerCheckInInfoList = PassengerCheckInData.from(
                passengers = passengers,
                eligibilities = order.eligibilities,
                segmentId = flight.segmentId,
                boundId = flight.orderBoundId,
                selectedPassengerIds = selectedPassengerIds,
            )

            // Takes every flight sharing the selected flight's bound, ordered by departure date.
            val flights =
                order.findFlightsByOrderBoundId(orderBoundId = flight.orderBoundId).sortByDepartureDate()

            // Throws Error rather than an Exception, so catch blocks for Exception do not
            // intercept an empty bound.
            if (flights.isEmpty()) throw Error("Empty flights")

            // Eligibility is found by both segment and bound ID, and the result is kept private.
            val checkInEligibility = safeLet(flight.segmentId, flight.orderBoundId) { segmentId, boundId ->
                order.eligibilities.checkIn.getCheckInForFlight(segmentId, boundId)
            }

            val mainPassenger = passengers.mainPassenger

            return CheckInFlowUiModel(
                flight = flight,
                flights = flights,
                locations = order.locations,
                passengerCheckInInfoList = passengerCheckInInfoList,
                checkInEligibility = checkInEligibility,
                currentAppUserPassengerId = currentAppUserPassengerId,
                mainPassenger = mainPassenger,
            )
        }
    }
}
