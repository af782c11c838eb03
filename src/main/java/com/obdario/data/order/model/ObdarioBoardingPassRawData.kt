/*
 * Holds one boarding pass as a serializable record. Every field is nullable and defaults to null,
 * so kotlinx.serialization can decode input that leaves out any of them, and callers must handle
 * each field being absent.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import com.obdario.data.order.model.shared.FrequentFlyerCard
import com.obdario.domain.order.model.ObdarioBoardingPassBaggage
import com.obdario.domain.order.model.ObdarioBoardingPassSegment
import com.obdario.domain.order.model.ObdarioBoardingStatus
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ObdarioBoardingPassRawData constructor(
    val baggageInformation: ObdarioBoardingPassBaggage? = null,
    val barcodeStream: String? = null,
    val boardingStatus: ObdarioBoardingStatus? = null,
    val segment: ObdarioBoardingPassSegment? = null,
    val frequentFlyerCards: List<FrequentFlyerCard>? = null,
    val orderId: String? = null,
    val priorities: ObdarioBoardingPassPriorities? = null,
    val secondarySecurityScreeningSelection: Boolean? = null,
    val sequenceNumber: String? = null,
    val ticketNumber: String? = null,
    val operatingFlightNumber: String? = null,
    val fareFamilyText: String? = null
)
