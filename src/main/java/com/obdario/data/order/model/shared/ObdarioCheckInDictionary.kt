/*
 * Holds string-to-string lookups under journey, serialized with kotlinx.serialization.
 */
package com.obdario.data.order.model.shared

import kotlinx.serialization.Serializable

@Serializable
data class ObdarioCheckInDictionary(
    val journey: Map<String, String>,
)
