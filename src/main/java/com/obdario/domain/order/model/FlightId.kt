/*
 * Identifies a flight by airline code, number and scheduled local date.
 */
package com.obdario.domain.order.model

data class FlightId(
    private val marketingAirline: AirlineCodeAndNumber,
    private val scheduledLocalDate: String
)
