/*
 * Holds one travel segment of a service order, with departure and arrival endpoints, passengers,
 * quantity and total price, for kotlinx serialization.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import com.obdario.data.order.model.shared.ObdarioAmount
import com.obdario.data.order.model.shared.ObdarioTravelEndpoint
import kotlinx.serialization.Serializable

/**
 * The id goes through SegmentIdSerializer; originalTotalPrice defaults to null, so input without
 * that field still decodes.
 */
@Serializable
@Keep
data class ObdarioServiceSegmentItem(
    val arrival: ObdarioTravelEndpoint,
    val departure: ObdarioTravelEndpoint,
    @Serializable(with = SegmentIdSerializer::class)
    val id: SegmentId,
    val originalTotalPrice: ObdarioAmount? = null,
    val passengers: List<ObdarioPassengerServiceItem>,
    val quantity: Int,
    val totalPrice: ObdarioAmount,
)
