/*
 * Booking-flow event carrying an OrderId that collectors cannot read directly.
 */
package com.obdario.ui.booking.model

import com.obdario.domain.order.model.OrderId

data class AnotherPersonsBookingEvent(
        private val orderId: OrderId
) : BookingFlowEvent()
