/*
 * Serializable seat details for a passenger segment; every field defaults to null, so absent keys
 * still decode.
 */
package com.obdario.data.order.model.shared

import kotlinx.serialization.Serializable

@Serializable
data class PassengerSegmentSeatInfo(
    val seatStatus: SeatStatus? = null,
    val seatNumber: String? = null,
    val displayName: String? = null,
    val isExitRowSeat: Boolean? = null,
    val isSelectingSeatAllowed: Boolean? = null
)
