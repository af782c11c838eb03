/*
 * Pairs a passenger id with that passenger's free baggage quantity.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ObdarioFreeBaggageAllowancePassengerItem(
    val id: String,
    val quantity: Int
)
