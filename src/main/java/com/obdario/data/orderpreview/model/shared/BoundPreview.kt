/*
 * Serializable model of one bound's optional arrival, departure and stopover strings.
 */
package com.obdario.data.orderpreview.model.shared

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so input lacking any of these keys still decodes.
 */
@Serializable
@Keep
data class BoundPreview(
    val arrival: TravelEndpoint? = null,
    val departure: TravelEndpoint? = null,
    val stopovers: List<String>? = null
)
