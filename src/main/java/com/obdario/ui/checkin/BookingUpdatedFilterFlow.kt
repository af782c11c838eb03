/*
 * Each collect call collects the upstream flow through a new BookingUpdatedFilterCollector built
 * around the caller's collector, so every collection applies the same cutoff instant.
 */
package com.obdario.ui.checkin

import com.obdario.ui.checkin.model.CheckInFlowSeatReviewUiModel

import java.time.Instant

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters the original incoming flow, passing on only data updated after [bookingUpdatedAt].
 */
internal class BookingUpdatedFilterFlow(
	private val upstream: Flow<CheckInFlowSeatReviewUiModel>,
	private val bookingUpdatedAt: Instant
) : Flow<CheckInFlowSeatReviewUiModel> {
	override suspend fun collect(
		collector: FlowCollector<CheckInFlowSeatReviewUiModel>
	) {
		// Filtering happens inside the wrapping collector, so this flow adds no buffering of its
		// own.
		upstream.collect(
			BookingUpdatedFilterCollector(
				collector,
				bookingUpdatedAt
			)
		)
	}
}
