/*
 * Request body for reassigning exit-row seats, pairing a required hash with a map from each flight
 * segment to its travelers.
 */
package com.obdario.data.checkin.model

import androidx.annotation.Keep
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.PassengerIdSerializer
import com.obdario.data.order.model.SegmentId
import com.obdario.data.order.model.SegmentIdSerializer
import kotlinx.serialization.Serializable

/**
 * The type-use annotations route every map key through SegmentIdSerializer and every list element
 * through PassengerIdSerializer when encoding or decoding.
 */
@Serializable
@Keep
data class ReassignExitRowSeatsRequest(
    val hash: String,
    val flightsAndTravelers: Map<
            @Serializable(with = SegmentIdSerializer::class) SegmentId,
            List<@Serializable(with = PassengerIdSerializer::class) PassengerId>
            >
)
