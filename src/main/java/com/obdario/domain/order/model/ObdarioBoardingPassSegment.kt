/*
 * Holds one boarding-pass leg (departure and arrival endpoints, boarding time and gate, seat,
 * lounges, services) as a kotlinx-serialization model, with the boarding time read and written
 * through OffsetDateTimeSerializer.
 */
package com.obdario.domain.order.model

import androidx.annotation.Keep
import com.obdario.data.common.utils.serialization.kotlin.OffsetDateTimeSerializer
import com.obdario.data.order.model.ObdarioBoardingPassService
import com.obdario.data.order.model.shared.ObdarioTravelEndpoint
import java.time.OffsetDateTime
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ObdarioBoardingPassSegment(
    val arrival: ObdarioTravelEndpoint? = null,
    @Serializable(with = OffsetDateTimeSerializer::class)
    val boardingDateTime: OffsetDateTime? = null,
    val boardingGate: String? = null,
    val departure: ObdarioTravelEndpoint? = null,
    val lounges: List<ObdarioBoardingPassLounge>? = null,
    val seat: ObdarioBoardingPassSeatProperties? = null,
    val services: List<ObdarioBoardingPassService>? = null
)
