/*
 * Serializable image model: alt text plus links nested in two string-keyed maps.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Picture(
    val alt: String,
    val responsiveImageLinksData: Map<String, Map<String, String>>,
)
