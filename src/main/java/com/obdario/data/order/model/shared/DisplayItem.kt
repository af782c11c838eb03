/*
 * Serializable record pairing a segment and a passenger with their allowance services, an optional
 * meal service and an optional info box.
 */
package com.obdario.data.order.model.shared

import com.obdario.data.common.model.InfoBox
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.PassengerIdSerializer
import com.obdario.data.order.model.SegmentId
import com.obdario.data.order.model.SegmentIdSerializer
import kotlinx.serialization.Serializable

/**
 * meals and lightTicketInfoBox default to null, so encoded input may omit them, while allowances
 * has no default and must be present.
 */
@Serializable
data class DisplayItem(
    @Serializable(with = SegmentIdSerializer::class)
    val segmentId: SegmentId,
    @Serializable(with = PassengerIdSerializer::class)
    val passengerId: PassengerId,
    val allowances: List<DisplayItemService>,
    val meals: DisplayItemService? = null,

    val lightTicketInfoBox: InfoBox? = null
)
