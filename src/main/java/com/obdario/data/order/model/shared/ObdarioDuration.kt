/*
 * Five required Long duration parts; none has a default, so decoding needs every key.
 */
package com.obdario.data.order.model.shared

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ObdarioDuration(
    val days: Long,
    val hours: Long,
    val hoursForDays: Long,
    val milliseconds: Long,
    val minutes: Long,
)
