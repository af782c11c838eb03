/*
 * Copies the title and bounds of a stored booking entity into a MyBooking model, field for field.
 */
package com.obdario.data.order.local.converters

import com.obdario.data.order.local.entity.MyBookingEntity
import com.obdario.data.order.remote.model.MyBooking

class MyBookingToDomainConverter {
    fun toDomainModel(item: MyBookingEntity): MyBooking {
        return MyBooking(
            title = item.title,
            bounds = item.bounds
        )
    }
}
