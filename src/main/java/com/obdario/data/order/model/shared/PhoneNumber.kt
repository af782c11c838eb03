/*
 * Serializable phone record: only number is required, and the other three fields default to null.
 */
package com.obdario.data.order.model.shared

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class PhoneNumber(
    val countryCode: String? = null,
    val countryPrefix: String? = null,
    val number: String,
    val type: PhoneType? = null
)
