/*
 * Holds an order preview decoded by kotlinx.serialization: bounds, traveler count, departure times
 * and flight number codes.
 */
package com.obdario.data.order_preview.remote.model

import androidx.annotation.Keep
import com.obdario.data.order_preview.model.shared.BoundPreview
import kotlinx.serialization.Serializable

/**
 * All fields default to null, so keys missing from the input decode as null.
 */
@Serializable
@Keep
data class OrderPreview(
    val bounds: List<BoundPreview>? = null,
    val hash: String? = null,
    val id: String? = null,
    val lastName: String? = null,
    val numberOfTravelers: Int? = null,
    val departureTimes: List<String>? = null,
    val flightNumberCodes: List<String>? = null
)
