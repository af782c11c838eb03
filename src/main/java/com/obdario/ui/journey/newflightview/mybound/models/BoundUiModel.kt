package com.obdario.ui.journey.newflightview.mybound.models

import com.obdario.data.order.model.OrderFlightKey

/**
 * The private constructor means instances come only from inside the class, not from callers.
 */
data class BoundUiModel private constructor(
    val flightKey: OrderFlightKey,
    val citiesTitle: String,
    val stops: String?,
    val departureDateTime: String,
    val contentDescription: String,
)
