/*
 * Groups boarding pass fields for embedding into another Room entity, so every property here,
 * including those of both nested classes, becomes a column of that entity's table. The nested
 * classes are embedded without a prefix, so their property names share one column namespace with
 * the outer fields and must stay distinct.
 */
package com.obdario.data.order.local.entity

import com.obdario.data.order.local.SimpleConverters
import androidx.room.Embedded
import androidx.room.TypeConverters
import com.obdario.domain.order.model.ObdarioBoardingStatus
import java.time.OffsetDateTime

data class BoardingPassRawDataEmbedded(
    @Embedded val baggageInformation: BaggageInformation?,
    val barcodeStream: String?,
    val boardingStatus: ObdarioBoardingStatus?,
    val orderId: String?,
    @Embedded val priorities: BoardingPassPriorities?,
    val secondarySecurityScreeningSelection: Boolean?,
    val sequenceNumber: String?,
    val ticketNumber: String?,
    val operatingFlightNumber: String?,
    val fareFamilyText: String?,
) {
    /**
     * Room reads this back as null when both of its columns are null, as it does for any embedded
     * object.
     */
    data class BaggageInformation(
        val allowance: Int?,
        val baggageDropClosingDateTime: OffsetDateTime?,
    )

    /**
     * Room cannot store a list as a column, so securityIndicators goes through
     * SimpleConverters.
     */
    data class BoardingPassPriorities(
        val boardingGroup: String?,
        val fastTrackText: String?,
        val isFastTrack: Boolean?,
        val priorityText: String?,
        val priorityProgram: String?,
        @TypeConverters(SimpleConverters::class) val securityIndicators: List<String>?,
        val tsaPreCheck: Boolean?
    )
}
