/*
 * Takes a seat review collector and an error, but its body is empty, so nothing is emitted.
 */
package com.obdario.ui.checkin

import com.obdario.ui.checkin.model.CheckInFlowSeatReviewUiModel

import kotlinx.coroutines.flow.FlowCollector

class SeatReviewErrorHandler {
	suspend operator fun invoke(collector: FlowCollector<CheckInFlowSeatReviewUiModel>, e: Throwable) {}
}
