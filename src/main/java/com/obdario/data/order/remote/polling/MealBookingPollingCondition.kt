/*
 * Keeps polling until the order's meal count for one flight rises above a known baseline.
 */
package com.obdario.data.order.remote.polling

import com.obdario.data.common.remote.PollDataCondition
import com.obdario.data.order.OrderRepository
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.domain.journey.preordermeal.MealService

class MealBookingPollingCondition(
    private val flightKey: OrderFlightKey,
    private val includedMealCount: Int,
    private val orderRepository: OrderRepository,
    private val mealService: MealService
) : PollDataCondition {

    /**
     * Stops only when the count goes strictly above the baseline. With includedMealCount 2, a
     * count of 2 keeps polling and a count of 3 stops it.
     */
    override suspend fun shouldContinuePolling(): Boolean {
        val getIncludedMealCount = getIncludedMealCount()
        return getIncludedMealCount <= includedMealCount
    }

    private suspend fun getIncludedMealCount(): Int {
        val orderId = flightKey.orderId
        // A missing order, services or flight counts as 0 meals, so polling goes on for any
        // non-negative baseline.
        val order = orderRepository.findOrderByOrderId(orderId) ?: return 0
        val services = order.services ?: return 0
        val desiredFlight = order.findFlightByFlightKey(flightKey) ?: return 0
        return mealService.findMealsWithStatus(null, desiredFlight, services.included).size
    }
}
