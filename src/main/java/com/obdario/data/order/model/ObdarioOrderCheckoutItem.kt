/*
 * Serializable checkout item; its id has no default, so decoding requires it.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ObdarioOrderCheckoutItem(
    val id: String
)
