/*
 * Serializable item holding an id, segments and a required total price; originalTotalPrice and
 * quantity default to null when absent.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import com.obdario.data.order.model.shared.ObdarioAmount
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ObdarioServiceBoundItem(
    val id: String,
    val originalTotalPrice: ObdarioAmount? = null,
    val quantity: Int? = null,
    val segments: List<ObdarioServiceSegmentItem>,
    val totalPrice: ObdarioAmount,
)
