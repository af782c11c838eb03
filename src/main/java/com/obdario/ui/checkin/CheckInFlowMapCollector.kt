/*
 * Turns each upstream Order into a nullable check-in UI model. It reads the flight key, selected
 * passengers and passenger service from the view model, and forwards exactly one result downstream
 * per order.
 */
package com.obdario.ui.checkin

import com.obdario.domain.order.model.Order
import com.obdario.ui.checkin.model.CheckInFlowUiModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that maps Order to CheckInFlowUiModel
 */
internal class CheckInFlowMapCollector(
    private val collector: FlowCollector<CheckInFlowUiModel?>,
    private val viewModel: MobileCheckInViewModel
) : FlowCollector<Order> {

    override suspend fun emit(value: Order) {
        val orderValue = value

        val activeFlight = orderValue.findFlightByFlightKey(
            viewModel.checkInDetails.flightKey
        )

        // The model is null when the order has no flight matching the key, so the downstream still
        // gets an emission for that order rather than having it skipped.
        val model: CheckInFlowUiModel? = activeFlight?.let { flight ->
            val appUserPassengerId = viewModel.passengerService.findCurrentAppUserPassengerIdForOrder(
                orderValue.id,
                orderValue.passengers
            )

            CheckInFlowUiModel.from(
                order = orderValue,
                flight = flight,
                selectedPassengerIds = viewModel.checkInDetails.selectedPassengerIds,
                currentAppUserPassengerId = appUserPassengerId
            )
        }

        collector.emit(model)
    }
}
