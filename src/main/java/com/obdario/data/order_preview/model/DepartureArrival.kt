/*
 * Pairs a departure time with an arrival time, each with its UTC offset.
 */
package com.obdario.data.order_preview.model

import java.time.OffsetDateTime

data class DepartureArrival(
    val departure: OffsetDateTime,
    val arrival: OffsetDateTime
)
