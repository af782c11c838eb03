/*
 * Room table row of one traveler's seat details on a segment, linked by segmentId; the
 * List<String> fields can only be stored through Room type converters, since Room has no built-in
 * column type for lists.
 */
package com.obdario.data.order.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.obdario.domain.order.model.ObdarioBoardingPassSeatAvailabilityStatus

/**
 * seatAvailabilityString holds an availability status value rather than text, and the default
 * rowId of 0 lets Room assign the key.
 */
@Entity
data class BoardingPassSegmentTravelerSeatInfoEntity(
    @PrimaryKey(autoGenerate = true) val rowId: Long = 0,
    val index: Int,
    val segmentId: Long = 0,
    val id: String? = null,
    val isExempted: Boolean? = null,
    val packServiceIds: List<String>? = null,
    val reasonForRestrictionCodes: List<String>? = null,
    val seatAvailabilityString: ObdarioBoardingPassSeatAvailabilityStatus? = null,
    val seatCharacteristicsCodes: List<String>? = null,
    val selectedPackServiceId: String? = null,
    val tid: String? = null
)
