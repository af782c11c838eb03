package com.obdario.ui.journey.nonschengen.model

import com.obdario.data.order.model.OrderFlightKey
import com.obdario.ui.journey.nonschengen.NonSchengenCheckInResultErrorReason

/**
 * Flight (segment) and passenger ids as the check-in page reports them.
 */
data class NonSchengenCheckInResult(
    val isSuccess: Boolean,
    val flightIds: List<String>,
    val passengerIds: List<String>,
    val orderFlightKey: OrderFlightKey,
    val errorReason: NonSchengenCheckInResultErrorReason?
)
