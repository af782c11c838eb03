/*
 * Holds live operational data for a flight. The public fields are gate status, estimated times,
 * actual departure and the cancellation flag, and Flight reads each of them. The private fields
 * still take part in equality, hashing and toString.
 */
package com.obdario.domain.order.model

import com.obdario.data.order.remote.model.GateStatus

import java.time.OffsetDateTime

data class FlightData(
    private val aircraftOwner: String,
    private val flightNumber: String,
    private val airlineDesignator: String,
    private val flightNumberCode: String,
    private val departureLocationCode: String,
    private val arrivalLocationCode: String,
    val gateStatus: GateStatus?,
    private val aircraftType: String? = null,
    private val scheduledDepartureTime: OffsetDateTime? = null,
    private val scheduledArrivalTime: OffsetDateTime? = null,
    val estimatedDepartureTime: OffsetDateTime? = null,
    val estimatedArrivalTime: OffsetDateTime? = null,
    val actualDepartureTime: OffsetDateTime? = null,
    private val actualTakeOffTime: OffsetDateTime? = null,
    val isCancelled: Boolean? = null,
    private val registration: String? = null,
)
