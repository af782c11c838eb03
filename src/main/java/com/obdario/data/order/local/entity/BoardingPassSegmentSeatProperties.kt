/*
 * Groups the properties of one boarding-pass seat as plain data with no Room annotations; every
 * field is nullable, so any of them can be left unset.
 */
package com.obdario.data.order.local.entity

import com.obdario.domain.order.model.ObdarioBoardingPassSeatAvailabilityStatus

data class BoardingPassSegmentSeatProperties(
    val blockId: String?,
    val cabin: String?,
    val isInfantAloneOnSeat: Boolean?,
    val isInfantOnSeat: Boolean?,
    val reasonForRestrictionCodes: List<String>?,
    val seatAvailabilityStatus: ObdarioBoardingPassSeatAvailabilityStatus?,
    val seatCharacteristicsCodes: List<String>?,
    val seatNumber: String?,
    val seatType: String?
)
