/*
 * Turns a suspend call with a flight key into an OpenFlight event that collectors of
 * openFlightEvent receive.
 */
package com.obdario.pushnotification

import com.obdario.domain.flight.model.FlightKey

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import org.koin.core.annotation.Single

@Single
class FlightService {

    /**
     * With no replay or buffer, emit suspends until every current collector takes the event, and
     * an event sent with no collector is lost.
     */
    private val _openFlightEvent = MutableSharedFlow<OpenFlight>()
    val openFlightEvent: SharedFlow<OpenFlight> = _openFlightEvent.asSharedFlow()

    suspend fun openFlight(flightKey: FlightKey) {
        _openFlightEvent.emit(OpenFlight(flightKey))
    }
}
