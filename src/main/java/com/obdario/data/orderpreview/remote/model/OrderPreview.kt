/*
 * Holds an order preview decoded with kotlinx.serialization; every field is nullable and defaults
 * to null, so keys missing from the input decode as null.
 */
package com.obdario.data.orderpreview.remote.model

import androidx.annotation.Keep
import com.obdario.data.orderpreview.model.shared.BoundPreview
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class OrderPreview(
    val bounds: List<BoundPreview>? = null,
    val hash: String? = null,
    val id: String? = null,
    val lastName: String? = null,
    val numberOfTravelers: Int? = null,
    val departureTimes: List<String>? = null,
    val flightNumberCodes: List<String>? = null,
)
