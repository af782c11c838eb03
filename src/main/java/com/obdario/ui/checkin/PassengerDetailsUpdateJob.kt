/*
 * Refreshes the booking after passenger edits while driving a loading state. The seat map cache is
 * cleared first, but only when a save succeeded and the frequent flyer cards changed.
 */
package com.obdario.ui.checkin

import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.base.ui.UiViewState
import com.obdario.ui.checkin.model.EditPassengerResult

class PassengerDetailsUpdateJob(
	private val editPassengerResult: EditPassengerResult,
	private val viewModel: MobileCheckInViewModel
) {
	suspend operator fun invoke(){
		try {
			if (editPassengerResult.isSaveSuccessful && editPassengerResult.isFrequentFlyerCardsChanged) {
				viewModel.seatMapService.clearCache()
			}
			viewModel._passengerDetailsConfirmationLoadingStatus.emit(
				UiViewState.loading()
			)

			viewModel.forceUpdateBooking().await()
		} catch (e: Throwable) {
			// Failures, including any thrown while clearing the cache, are reported to analytics
			// and not rethrown.
			FirebaseGA4Analytics.trackException(e)
		} finally {
			// This runs after both success and failure, so the loading state always returns to
			// idle.
			viewModel._passengerDetailsConfirmationLoadingStatus.emit(
				UiViewState.idle()
			)
		}
	}
}
