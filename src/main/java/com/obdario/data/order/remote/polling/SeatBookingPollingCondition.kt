/*
 * Keeps polling until every requested seat number appears among the seats derived from the order's
 * included services. It logs each check.
 */
package com.obdario.data.order.remote.polling

import com.obdario.backend.seatmap.SeatOfferHandler
import com.obdario.data.common.remote.PollDataCondition
import com.obdario.domain.order.OrderService
import com.obdario.domain.order.model.OrderId
import com.obdario.logger.Log

class SeatBookingPollingCondition(
    private val orderId: OrderId,
    private val seatNumbers: Collection<String>
) : PollDataCondition {

    override suspend fun shouldContinuePolling(): Boolean {
        val order = OrderService.getInstance().getOrder(orderId)
        val services = order?.services

        // A missing order or missing services ends polling instead of waiting for them to appear.
        if (services == null) {
            Log.d("SeatPollCondition: booking $orderId was not found")
            return false
        }

        val includedSeatNumbers = SeatOfferHandler.getInstance().findSeatNumbersByIncludedServices(services)
        Log.d("SeatPollCondition: booking $orderId includes $includedSeatNumbers. Should contain $seatNumbers")

        // Extra included seats don't matter. An empty seatNumbers collection stops polling at
        // once.
        return !includedSeatNumbers.containsAll(seatNumbers)
    }
}
