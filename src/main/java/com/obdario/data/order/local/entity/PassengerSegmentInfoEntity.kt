/*
 * Records one passenger's entry on one segment of an order, together with an optional seat.
 */
package com.obdario.data.order.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.obdario.data.order.model.shared.PassengerSegmentSeatInfo
import com.obdario.data.order.model.shared.PassengerSegmentType

/**
 * The passenger and the segment are referenced by their string ids rather than by any rowId. A
 * rowId of 0 lets Room generate the key.
 */
@Entity
data class PassengerSegmentInfoEntity(
    @PrimaryKey(autoGenerate = true) val rowId: Long = 0,
    val orderId: String,
    val index: Int,
    val type: PassengerSegmentType,
    val passengerId: String,
    val segmentId: String,
    val seat: PassengerSegmentSeatInfo? = null
)
