package com.obdario.domain.flight.model

import com.obdario.data.order.model.OrderFlightKey

/** The key of a flight to open, as the order names it. */
typealias FlightKey = OrderFlightKey
