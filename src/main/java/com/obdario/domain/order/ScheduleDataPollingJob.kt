/*
 * Runs one polling pass for an order's data: it initialises the stop condition, then hands it to
 * the service with the order id and offer update mode.
 */
package com.obdario.domain.order

import com.obdario.data.common.remote.PollDataCondition
import com.obdario.data.offers.repo.OfferUpdateMode
import com.obdario.domain.order.model.OrderId
import com.obdario.logger.Log

internal class ScheduleDataPollingJob (
    private val stopPollingCondition: PollDataCondition,
    private val service: OrderService,
    private val orderId: OrderId,
    private val offerUpdateMode: OfferUpdateMode
) {
    suspend fun run() {
        // Errors from init or polling are sent to analytics and logged, not rethrown, so run()
        // returns normally.
        try {
            stopPollingCondition.init()
            service.scheduleDataPollingSuspend(stopPollingCondition, orderId, offerUpdateMode)
        } catch (e: Throwable) {
            service.firebaseGA4Analytics.trackException(e)
            Log.e("Failure in scheduleDataPolling:$e")
        }
    }
}
