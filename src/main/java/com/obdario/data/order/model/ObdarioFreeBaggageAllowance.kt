/*
 * Holds a serializable free baggage allowance: per-passenger quantities plus a separate total.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ObdarioFreeBaggageAllowance(
    val passengers: List<ObdarioFreeBaggageAllowancePassengerItem>,
    val total: Int
)
