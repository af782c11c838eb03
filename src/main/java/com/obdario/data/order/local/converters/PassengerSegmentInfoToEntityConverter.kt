/*
 * Turns an order's passenger-segment list into database rows, tagging each row with the order id
 * and its list position so the reading side can restore the original order.
 */
package com.obdario.data.order.local.converters

import com.obdario.data.order.local.entity.PassengerSegmentInfoEntity
import com.obdario.data.order.model.shared.PassengerSegmentInfo
import com.obdario.domain.order.model.OrderId

class PassengerSegmentInfoToEntityConverter {

    internal fun toEntity(items: List<PassengerSegmentInfo>?, orderId: OrderId): List<PassengerSegmentInfoEntity> {
        // A null list yields an empty list rather than null, so callers can always iterate the
        // result.
        return items?.mapIndexed { index, item ->
            PassengerSegmentInfoEntity(
                index = index,
                orderId = orderId.value,
                type = item.type,
                passengerId = item.passengerId.passengerId,
                segmentId = item.segmentId.segmentId,
                seat = item.seat,
            )
        } ?: listOf()
    }
}
