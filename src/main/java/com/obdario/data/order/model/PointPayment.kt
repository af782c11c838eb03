/*
 * Serializable payment model whose amount is optional and kept as a string.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PointPayment(
    val amount: String?,
)
