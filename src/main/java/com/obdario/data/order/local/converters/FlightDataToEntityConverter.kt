/*
 * Turns the flight data list from a remote order response into one `FlightDataEntity` per element,
 * copying every field across one to one. Each row is tagged with the order id and with its
 * position in the input list.
 */
package com.obdario.data.order.local.converters

import com.obdario.data.order.local.entity.FlightDataEntity
import com.obdario.data.order.remote.model.OrderFlightData
import com.obdario.domain.order.model.OrderId

internal class FlightDataToEntityConverter {

  /**
   * The stored `index` is the element's list position, so the first segment gets 0 and the third
   * gets 2. Reordering the input therefore changes which flight ends up under which index. An
   * empty list yields no rows.
   */
  fun toEntity(items: List<OrderFlightData>, orderId: OrderId): List<FlightDataEntity> = items
    .mapIndexed { segmentIndex: Int, segmentDetail: OrderFlightData ->

      FlightDataEntity(
        orderId = orderId.value,
        index = segmentIndex,
        aircraftOwner = segmentDetail.aircraftOwner,
        flightNumber = segmentDetail.flightNumber,
        airlineDesignator = segmentDetail.airlineDesignator,
        flightNumberCode = segmentDetail.flightNumberCode,
        departureLocationCode = segmentDetail.departureLocationCode,
        arrivalLocationCode = segmentDetail.arrivalLocationCode,
        gateStatus = segmentDetail.gateStatus,
        aircraftType = segmentDetail.aircraftType,
        scheduledDepartureTime = segmentDetail.scheduledDepartureTime,
        scheduledArrivalTime = segmentDetail.scheduledArrivalTime,
        estimatedDepartureTime = segmentDetail.estimatedDepartureTime,
        estimatedArrivalTime = segmentDetail.estimatedArrivalTime,
        actualDepartureTime = segmentDetail.actualDepartureTime,
        actualTakeOffTime = segmentDetail.actualTakeOffTime,
        isCancelled = segmentDetail.isCancelled,
        registration = segmentDetail.registration,
      )
    }
}
