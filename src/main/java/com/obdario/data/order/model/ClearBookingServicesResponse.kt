package com.obdario.data.order.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/** The reply to clearing an order's unpaid services: the order's new hash. */
@Keep
@Serializable
data class ClearBookingServicesResponse(
    val hash: String,
)
