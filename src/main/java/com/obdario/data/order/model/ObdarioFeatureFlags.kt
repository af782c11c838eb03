/*
 * Serializable flag set where checkInSeatsEnabled has no default, so decoded input must supply it.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ObdarioFeatureFlags(
    val checkInSeatsEnabled: Boolean
)
