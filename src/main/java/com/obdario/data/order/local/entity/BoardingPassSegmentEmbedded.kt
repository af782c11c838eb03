/*
 * Embeds one segment's timing, gate, endpoints and seat in a Room entity; the arrival_ and
 * departure_ prefixes keep the two same-typed endpoints' columns apart.
 */
package com.obdario.data.order.local.entity

import androidx.room.Embedded
import com.obdario.data.order.model.shared.ObdarioTravelEndpoint
import java.time.OffsetDateTime

data class BoardingPassSegmentEmbedded(
    @Embedded("arrival_") val arrival: ObdarioTravelEndpoint?,
    val boardingDateTime: OffsetDateTime?,
    val boardingGate: String?,
    @Embedded("departure_") val departure: ObdarioTravelEndpoint?,
    @Embedded val seat: BoardingPassSegmentSeatProperties?
)
