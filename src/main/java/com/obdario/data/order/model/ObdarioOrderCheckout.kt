/*
 * Checkout record for kotlinx serialization; id, items and timestamp all default to null, so each
 * may be absent from decoded input.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import com.obdario.data.common.utils.serialization.kotlin.OffsetDateTimeSerializer
import java.time.OffsetDateTime
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ObdarioOrderCheckout(
    val id: String? = null,
    val items: List<ObdarioOrderCheckoutItem>? = null,
    @Serializable(with = OffsetDateTimeSerializer::class)
    val timestamp: OffsetDateTime? = null
)
