/*
 * Serializable city and country of residency; decoding fails if either is missing.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ResidencyAddressData(
    val cityOfResidency: String,
    val countryOfResidency: String
)
