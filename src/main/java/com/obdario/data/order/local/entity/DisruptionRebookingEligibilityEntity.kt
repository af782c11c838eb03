/*
 * Room row recording whether an order may use disruption rebooking, with optional allowed date
 * windows and a reason when it may not.
 */
package com.obdario.data.order.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.obdario.data.common.utils.serialization.kotlin.OffsetDateTimeSerializer
import com.obdario.data.order.model.shared.ObdarioDisruptionRebookingIneligibilityReason
import java.time.OffsetDateTime
import kotlinx.serialization.Serializable

/**
 * Room generates rowId on insert when it is left at 0, and eligibleDateRanges, a list of nested
 * DateRange values, needs a type converter to fit one column.
 */
@Entity
data class DisruptionRebookingEligibilityEntity(
    @PrimaryKey(autoGenerate = true) val rowId: Long = 0,
    val orderId: String,
    val index: Int,
    val eligibleDateRanges: List<DateRange>? = null,
    val id: String,
    val isAllowedToUse: Boolean,
    val reason: ObdarioDisruptionRebookingIneligibilityReason? = null,
    val status: Boolean,
) {
    /**
     * OffsetDateTimeSerializer lets kotlinx.serialization encode each bound, since OffsetDateTime
     * has no built-in serializer.
     */
    @Serializable
    data class DateRange(
        @Serializable(OffsetDateTimeSerializer::class)
        val fromDateTime: OffsetDateTime,
        @Serializable(OffsetDateTimeSerializer::class)
        val toDateTime: OffsetDateTime
    )
}
