/*
 * Holds a serializable price and quantity, each defaulting to null when missing from input.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ObdarioServicePricePerPassenger(
    val price: ObdarioPrice? = null,
    val quantity: Int? = null
)
