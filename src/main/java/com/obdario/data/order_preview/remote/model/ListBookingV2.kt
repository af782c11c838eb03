/*
 * Serializable holder for an optional list of order previews.
 */
package com.obdario.data.order_preview.remote.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * orderPreviews may be null, which is distinct from an empty list.
 */
@Serializable
@Keep
data class ListBookingV2(
    val orderPreviews: List<OrderPreview>?
)
