@file:JvmName("PassengerSegmentInfoKt")

package com.obdario.data.order.model.shared

import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.SegmentId

/**
 * Finds [PassengerSegmentInfo] based on the [segmentId] and [passengerId].
 */
fun List<PassengerSegmentInfo>.findPassengerSegmentInfo(segmentId: SegmentId, passengerId: PassengerId) : PassengerSegmentInfo? =
    find { it.passengerId == passengerId && it.segmentId == segmentId }

/**
 * @return All [PassengerSegmentInfo]s for the [segmentId].
 */
fun List<PassengerSegmentInfo>.findPassengerSegmentInfosForSegment(segmentId: SegmentId) : List<PassengerSegmentInfo>  =
    filter { it.segmentId == segmentId }

/**
 * @return Number of entries for [segmentId] belonging to passengers other than [passengerId] that have a seat number.
 */
fun List<PassengerSegmentInfo>.getAdditionalSeatCount(segmentId: SegmentId, passengerId: PassengerId): Int =
    count { it.segmentId == segmentId && it.passengerId != passengerId && it.seat?.seatNumber?.isNotEmpty() == true }
