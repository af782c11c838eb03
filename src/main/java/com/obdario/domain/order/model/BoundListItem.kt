/*
 * Flat, immutable row of display values for one bound, pairing the original departure time with an
 * optional new one and an optional status.
 */
package com.obdario.domain.order.model

import com.obdario.data.order.model.OrderFlightKey
import java.time.OffsetDateTime

data class BoundListItem(
    val boundKey: OrderFlightKey,
    val boundDepartureTime: OffsetDateTime,
    val newBoundDepartureTime: OffsetDateTime?,
    val departureCityName: String,
    val arrivalCityName: String,
    val numberOfStopOvers: Int,
    val boundStatus: BoundStatus?,
    val stopovers: List<String>?,
    val isInPast: Boolean
)
