/*
 * Copies a remote `MyBooking` into a `MyBookingEntity` keyed by the order id's raw value. The
 * title and the bounds list are passed through unchanged.
 */
package com.obdario.data.order.local.converters

import com.obdario.data.order.local.entity.MyBookingEntity
import com.obdario.data.order.remote.model.MyBooking
import com.obdario.domain.order.model.OrderId

internal class MyBookingEntityConverter {

  internal fun toEntity(
    myBooking: MyBooking,
    orderId: OrderId,
  ): MyBookingEntity = MyBookingEntity(
    orderId = orderId.value,
    title = myBooking.title,
    bounds = myBooking.bounds,
  )
}
