/*
 * Holds the flight, passengers, current user's passenger id, services, optional segment info and
 * locations for seat booking.
 */
package com.obdario.ui.journey.seat

import com.obdario.data.order.model.ObdarioServices
import com.obdario.data.order.model.PassengerId
import com.obdario.domain.order.model.Flight

data class BookingData(
    val flight: Flight,
    val passengers: List<Passenger>,
    val currentAppUserPassengerId: PassengerId,
    val services: ObdarioServices,
    val passengerSegmentInfo: List<PassengerSegment>?,
    val locations: Map<String?, String?>
)
