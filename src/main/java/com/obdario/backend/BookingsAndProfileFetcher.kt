/*
 * Loads the user's profile basic info, then all bookings, and reports the outcome to the handler.
 * Transaction and voucher fetches start only after profile success and are not awaited. Bookings
 * load whatever the profile result, and ancillary offers refresh from whatever booking list comes
 * back.
 */
package com.obdario.backend

import com.obdario.BookingRestService
import com.obdario.RequestStatus
import com.obdario.RestHandler
import com.obdario.model.booking.Booking
import com.obdario.model.booking.getSummaries
import com.obdario.service.ProfileService

class BookingsAndProfileFetcher(private val handler: RestHandler<Unit>, private val ignoreFailure: Boolean) {

	/**
	 * Keeps the last bookings failure, even when it is reported as success.
	 */
	private var fetcherError: RequestStatus<*>? = null
	fun start(){
		ProfileService.fetchBasicInfo { success ->
			if (success) {
				ProfileService.fetchTransactionData()
				ProfileService.fetchVouchersData()
			}
			BookingRestService.getAllBookings(NetworkStateUpdater(object : RestHandler<List<Booking>>() {
				override fun onSuccess(response: List<Booking>) {
					// The handler hears of success before the ancillary refresh starts.
					handler.onSuccess(Unit)
					AncillaryService.updateAllAncillaryOffers(getSummaries(response),false)
				}

				override fun onError(requestStatus: RequestStatus<*>) {
					// With ignoreFailure set, a bookings error still reaches the handler as
					// success.
					if (ignoreFailure) {
						fetcherError = requestStatus
						handler.onSuccess(Unit)
					} else {
						fetcherError = requestStatus
						handler.onError(fetcherError as RequestStatus<Unit>)
					}
					// An error that still carries a booking list refreshes ancillary offers too.
					requestStatus.response?.also { response ->
						AncillaryService.updateAllAncillaryOffers(getSummaries(response), false)
					}
				}
			}))
		}
	}

}
