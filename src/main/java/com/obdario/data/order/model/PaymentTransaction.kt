/*
 * Serializable payment transaction record whose fields all default to null, so any of them may be
 * absent when decoded.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PaymentTransaction(
    val associatedIds: List<String>? = null,
    val id: String? = null,
    val mopSubType: String? = null,
    val mopType: String? = null
)
