/*
 * Wraps a downstream collector and forwards each seat review model only when its booking timestamp
 * is strictly later than the given instant, so equal or older values are dropped.
 */
package com.obdario.ui.checkin

import com.obdario.ui.checkin.model.CheckInFlowSeatReviewUiModel

import java.time.Instant

import kotlinx.coroutines.flow.FlowCollector

internal class BookingUpdatedFilterCollector(
	private val collector: FlowCollector<CheckInFlowSeatReviewUiModel>,
	private val bookingUpdatedAt: Instant
) : FlowCollector<CheckInFlowSeatReviewUiModel> {
	override suspend fun emit(value: CheckInFlowSeatReviewUiModel) {
		// emit only if it's anew version of data
		if(value.bookingUpdatedAt.isAfter(bookingUpdatedAt)) {
			collector.emit(value)
		}
	}
}
