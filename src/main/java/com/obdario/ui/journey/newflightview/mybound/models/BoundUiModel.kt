package com.obdario.ui.journey.newflightview.mybound.models

import com.obdario.data.order.model.OrderFlightKey

/**
 * One other bound of the order, as OtherBoundsUiModelMapper builds it.
 */
data class BoundUiModel(
    val flightKey: OrderFlightKey,
    val citiesTitle: String,
    val stops: String?,
    val departureDateTime: String,
    val contentDescription: String,
)
