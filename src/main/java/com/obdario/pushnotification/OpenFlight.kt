/*
 * Wraps a FlightKey as the event value that FlightService emits.
 */
package com.obdario.pushnotification

import com.obdario.domain.flight.model.FlightKey

class OpenFlight(val flightKey: FlightKey)
