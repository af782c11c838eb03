/*
 * Wraps an Order flow so that collecting it runs each order through CheckInFlowMapCollector.
 */
package com.obdario.ui.checkin

import com.obdario.domain.order.model.Order
import com.obdario.ui.checkin.model.CheckInFlowUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that maps Order to CheckInFlowUiModel
 */
private class CheckInFlowMapFlow(
    private val flow: Flow<Order>,
    private val viewModel: MobileCheckInViewModel
) : Flow<CheckInFlowUiModel?> {
    override suspend fun collect(collector: FlowCollector<CheckInFlowUiModel?>) {
        // Mapping happens only during collection, so nothing is read from the view model until a
        // collector subscribes.
        flow.collect(CheckInFlowMapCollector(collector, viewModel))
    }
}
