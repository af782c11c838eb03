/*
 * Serializable gift card application; its applied value is kept as a string, not a number.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class AppliedGiftCard(
    val appliedValue: String?,
    val currency: String?,
)
