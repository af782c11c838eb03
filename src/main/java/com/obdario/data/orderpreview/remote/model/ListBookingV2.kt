/*
 * Holds a nullable list of order previews for kotlinx serialization.
 */
package com.obdario.data.orderpreview.remote.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * orderPreviews may be null, which differs from an empty list.
 */
@Keep
@Serializable
data class ListBookingV2(
    val orderPreviews: List<OrderPreview>?,
)
