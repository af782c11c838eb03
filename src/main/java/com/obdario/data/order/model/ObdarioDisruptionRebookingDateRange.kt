/*
 * Holds a serializable time window between two offset-aware timestamps, each encoded and decoded
 * through OffsetDateTimeSerializer.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import com.obdario.data.common.utils.serialization.kotlin.OffsetDateTimeSerializer
import java.time.OffsetDateTime
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ObdarioDisruptionRebookingDateRange(
    @Serializable(with = OffsetDateTimeSerializer::class)
    val fromDateTime: OffsetDateTime,
    @Serializable(with = OffsetDateTimeSerializer::class)
    val toDateTime: OffsetDateTime
)
