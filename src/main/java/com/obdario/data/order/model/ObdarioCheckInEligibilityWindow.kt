/*
 * Models a check-in eligibility window as two offset date-time bounds, each serialized through
 * OffsetDateTimeSerializer.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import com.obdario.data.common.utils.serialization.kotlin.OffsetDateTimeSerializer
import java.time.OffsetDateTime
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ObdarioCheckInEligibilityWindow(
    @Serializable(with = OffsetDateTimeSerializer::class)
    val end: OffsetDateTime,
    @Serializable(with = OffsetDateTimeSerializer::class)
    val start: OffsetDateTime
)
