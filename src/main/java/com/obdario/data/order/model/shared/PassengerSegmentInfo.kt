package com.obdario.data.order.model.shared

import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.PassengerIdSerializer
import com.obdario.data.order.model.SegmentId
import com.obdario.data.order.model.SegmentIdSerializer

import kotlinx.serialization.Serializable

/**
 * Single leg (segment) information for individual passenger-segment combination.
 */
@Serializable
data class PassengerSegmentInfo(
    val type: PassengerSegmentType,
    @Serializable(with = PassengerIdSerializer::class) val passengerId: PassengerId,
    @Serializable(with = SegmentIdSerializer::class) val segmentId: SegmentId,
    val seat: PassengerSegmentSeatInfo? = null,
) {
    /**
     * Returns INF for infant passengers or the seat number assigned to the passenger.
     * @param isInfant True to return INF for all infants.
     * @return Seat number, or INF in case isInfant flag is set to true.
     */
    fun getSeatNumberOrInf(isInfant: Boolean): String? {
        // When isInfant is true the seat is ignored, so "INF" is returned even if a seat is set;
        // otherwise null comes back when no seat or seat number is assigned.
        return if (isInfant) "INF" else seat?.seatNumber
    }
}
