/*
 * Rebuilds passenger-segment models from stored rows and wraps the raw ids back into PassengerId
 * and SegmentId.
 */
package com.obdario.data.order.local.converters

import com.obdario.data.order.local.entity.PassengerSegmentInfoEntity
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.SegmentId
import com.obdario.data.order.model.shared.PassengerSegmentInfo

class PassengerSegmentIntoToDomainConverter {

    fun toDomainModel(items: List<PassengerSegmentInfoEntity>): List<PassengerSegmentInfo> {
        // The order of the input list is not relied on: rows with indexes 2, 0, 1 come out ordered
        // 0, 1, 2, matching the positions written on save.
        return items.sortedBy { it.index }.map {
            PassengerSegmentInfo(
                type = it.type,
                passengerId = PassengerId(it.passengerId),
                segmentId = SegmentId(it.segmentId),
                seat = it.seat,
            )
        }
    }
}
