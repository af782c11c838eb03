package com.obdario.ui.journey.nonschengen.model

import com.obdario.data.order.model.OrderFlightKey
import com.obdario.ui.journey.nonschengen.NonSchengenCheckInResultErrorReason

/**
 * Flight and passenger ids are untyped lists, so callers must know their element type.
 */
data class NonSchengenCheckInResult(
    val isSuccess: Boolean,
    val flightIds: List<*>,
    val passengerIds: List<*>,
    val orderFlightKey: OrderFlightKey,
    val errorReason: NonSchengenCheckInResultErrorReason?
)
