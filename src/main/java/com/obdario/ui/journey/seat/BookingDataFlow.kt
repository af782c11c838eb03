/*
 * Exposes a flow of flight keys as a flow of booking data, loaded through the view model.
 */
package com.obdario.ui.journey.seat

import com.obdario.data.order.model.OrderFlightKey

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BookingDataFlow(
    private val source: Flow<OrderFlightKey>,
    private val model: SeatReservationViewModel
) : Flow<BookingData> {

    /**
     * Every collect call starts a new collection of the source.
     */
    override suspend fun collect(collector: FlowCollector<BookingData>) =
        source.collect(BookingDataCollector(collector, model))
}
