/*
 * Turns each incoming flight key into booking data and forwards it downstream.
 */
package com.obdario.ui.journey.seat

import com.obdario.data.order.model.OrderFlightKey

import kotlinx.coroutines.flow.FlowCollector

internal class BookingDataCollector(
    private val collector: FlowCollector<BookingData>,
    private val model: SeatReservationViewModel
) : FlowCollector<OrderFlightKey> {

    override suspend fun emit(value: OrderFlightKey) {
        // The downstream emit runs only after loading returns, so results keep the keys' order.
        collector.emit(model.loadBookingData(value))
    }
}
