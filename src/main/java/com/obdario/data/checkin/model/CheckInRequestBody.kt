/*
 * Defines the check-in request body, which is serialized with kotlinx.serialization.
 */
package com.obdario.data.checkin.model

import com.obdario.data.order.model.SegmentId
import com.obdario.data.order.model.SegmentIdSerializer
import com.google.errorprone.annotations.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Pairs a hash with per-segment flight info; each SegmentId map key is written and read through
 * SegmentIdSerializer.
 */
@Keep
@Serializable
data class CheckInRequestBody(
    private val hash: String,
    @JsonNames("flights")
    private val flights: Map<@Serializable(with = SegmentIdSerializer::class) SegmentId, FlightInfo>
)
