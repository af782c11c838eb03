/*
 * Holds one flight of an order as a kotlinx.serialization model. The first six strings have no
 * defaults, so decoding fails when any of them is missing. Every later field defaults to null and
 * may be absent from the input. Each date-time field uses OffsetDateTimeSerializer.
 */
package com.obdario.data.order.remote.model

import com.obdario.data.common.utils.serialization.kotlin.OffsetDateTimeSerializer
import com.google.errorprone.annotations.Keep
import java.time.OffsetDateTime
import kotlinx.serialization.Serializable

/**
 * A new field keeps existing constructor calls and older payloads working only if it is given a
 * default.
 */
@Keep
@Serializable
data class OrderFlightData(
    val aircraftOwner: String,
    val flightNumber: String,
    val airlineDesignator: String,
    val flightNumberCode: String,
    val departureLocationCode: String,
    val arrivalLocationCode: String,
    val gateStatus: GateStatus? = null,
    val aircraftType: String? = null,

    @Serializable(OffsetDateTimeSerializer::class)
    val scheduledDepartureTime: OffsetDateTime? = null,

    @Serializable(OffsetDateTimeSerializer::class)
    val scheduledArrivalTime: OffsetDateTime? = null,

    @Serializable(OffsetDateTimeSerializer::class)
    val estimatedDepartureTime: OffsetDateTime? = null,

    @Serializable(OffsetDateTimeSerializer::class)
    val estimatedArrivalTime: OffsetDateTime? = null,

    @Serializable(OffsetDateTimeSerializer::class)
    val actualDepartureTime: OffsetDateTime? = null,

    @Serializable(OffsetDateTimeSerializer::class)
    val actualTakeOffTime: OffsetDateTime? = null,

    val isCancelled: Boolean? = null,
    val registration: String? = null,
)
