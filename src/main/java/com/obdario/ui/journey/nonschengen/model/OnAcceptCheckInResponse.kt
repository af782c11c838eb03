/*
 * Serializable check-in acceptance reply holding a boolean status plus lists of flight segment and
 * traveler identifiers.
 */
package com.obdario.ui.journey.nonschengen.model

import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.PassengerIdSerializer
import com.obdario.data.order.model.SegmentId
import com.obdario.data.order.model.SegmentIdSerializer

import kotlinx.serialization.Serializable

/**
 * Each list element is encoded and decoded through SegmentIdSerializer or PassengerIdSerializer,
 * not a default serializer.
 */
@Serializable
data class OnAcceptCheckInResponse(
    val status: Boolean,
    val flightIds: List<@Serializable(with = SegmentIdSerializer::class) SegmentId>,
    val travelerIds: List<@Serializable(with = PassengerIdSerializer::class) PassengerId>,
)
