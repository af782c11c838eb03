/*
 * Finds the next passenger who still has to confirm an exit-row seat and builds the prompt model
 * for them, or returns null when none is left. Passengers are gathered across all flights, reduced
 * to one per passenger id, and checked against the accepted confirmations, taking the first
 * unconfirmed one in flight order.
 */
package com.obdario.ui.checkin

import com.obdario.R
import com.obdario.ktx.ui.resources.AndroidPluralStringResource
import com.obdario.ui.checkin.model.CheckInFlowSeatReviewUiModel
import com.obdario.ui.checkin.model.ExitRowSeatAcceptance
import com.obdario.ui.checkin.model.ExitRowSeatConfirmationUiModel

class ExitRowSeatConfirmationFinder {
	internal operator fun invoke(
		seatConfirmationData: CheckInFlowSeatReviewUiModel,
		confirmedExitRows: List<ExitRowSeatAcceptance>,
	): ExitRowSeatConfirmationUiModel? {
		val allPassengers = buildList {
			seatConfirmationData.flights.forEach { flight ->
				addAll(flight.passengers)
			}
		}

		val exitRowPassengers = allPassengers
			.filter { it.shouldAskExitRowConfirmation }
			.distinctBy { it.passengerId }
		val unconfirmedExitRowPassengers = exitRowPassengers
			.filter { passenger ->
				// filter out confirmed
				confirmedExitRows.none { it.passengerId == passenger.passengerId }
			}

		val confirmationSeatPassengerDetails = unconfirmedExitRowPassengers.firstOrNull()
		return if (confirmationSeatPassengerDetails != null) {
			val numberOfExitRowPassengers = exitRowPassengers.size
			// The position is one past the confirmations so far. For example, 3 exit-row
			// passengers with 1 confirmed give quantity 3 and format arguments (2, 3).
			val currentExitRowPassenger = confirmedExitRows.size + 1
			ExitRowSeatConfirmationUiModel(
				passengerName = confirmationSeatPassengerDetails.passengerName,
				passengerId = confirmationSeatPassengerDetails.passengerId,
				passengerLeftToAskConfirmation = unconfirmedExitRowPassengers.size,
				passengerCounterText = AndroidPluralStringResource(R.plurals.check_in_exit_row_seat_confirmation_passenger_title, numberOfExitRowPassengers, listOf(currentExitRowPassenger, numberOfExitRowPassengers))
			)
		} else {
			// This is reached when every exit-row passenger has confirmed, or when nobody needs
			// asking.
			null
		}
	}
}
