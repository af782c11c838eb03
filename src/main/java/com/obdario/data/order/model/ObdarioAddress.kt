/*
 * Serializable postal address value; only the address lines are required, and every other field
 * defaults to null.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ObdarioAddress(
    val cityName: String? = null,
    val countryCode: String? = null,
    val lines: List<String>,
    val postalBox: String? = null,
    val stateCode: String? = null,
    val zipCode: String? = null
)
