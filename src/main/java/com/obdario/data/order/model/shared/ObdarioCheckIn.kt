package com.obdario.data.order.model.shared

import kotlinx.serialization.Serializable

/**
 * Wraps an optional check-in dictionary that decodes to null when the field is missing.
 */
@Serializable
data class ObdarioCheckIn(
    val dictionary: ObdarioCheckInDictionary? = null,
)
