/*
 * Serializable money amount; both the currency code and the value may be absent.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Amount(
    val currencyCode: String?,
    val value: Double?
)
