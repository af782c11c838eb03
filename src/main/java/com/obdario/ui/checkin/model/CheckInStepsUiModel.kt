/*
 * Builds the check-in steps screen state from per-step completion flags, passenger and seat data,
 * the flights and a city lookup. The companion's from function is the only entry point. It builds
 * a seat summary string and assembles three fixed steps whose enabled flags depend on earlier
 * completions. It then sets the continue button's state and label and formats a route line.
 * Nothing is kept between calls, so each call builds a new model from its arguments.
 */
package com.obdario.ui.checkin.model

import androidx.annotation.Keep
import com.obdario.R
import com.obdario.domain.order.model.Flight
import com.obdario.domain.order.model.Location
import com.obdario.domain.order.model.getCityName
import com.obdario.ktx.ui.resources.AndroidPluralStringResource
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.StaticStringResource
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.ui.checkin.model.CheckInOperation.ACCEPT
import com.obdario.ui.checkin.model.CheckInStepType.DANGEROUS_GOODS
import com.obdario.ui.checkin.model.CheckInStepType.SELECT_PASSENGERS
import com.obdario.ui.checkin.model.CheckInStepType.SELECT_SEAT
import com.obdario.ui.checkin.widgets.seats.FlightSeatsCheckInUiModel

@Keep
data class CheckInStepsUiModel(
    val isContinueButtonEnabled: Boolean,
    val continueButtonText: StringResource,
    val steps: List<CheckInStep>,
    val flightString: String,
) {

    companion object {
        /**
         * Statuses may omit a step type; a missing entry counts as not completed, because every
         * check compares the map value with true.
         */
        @Suppress("LongParameterList")
        fun from(
            statuses: Map<CheckInStepType, Boolean>,
            checkInPassengers: List<PassengerCheckInData>,
            flightSeats: List<FlightSeatsCheckInUiModel>,
            isShowExitRowConfirmationOnSeatReview: Boolean,
            isLoading: Boolean,
            flights: List<Flight>,
            operation: CheckInOperation,
            locations: Map<String, Location>,
        ): CheckInStepsUiModel {
            // Seats are joined with commas within a flight and with slashes between flights:
            // flights holding 12A, 12B and 3C, 3D give "12A, 12B / 3C, 3D". A passenger with no
            // confirmed seat leaves an empty slot.
            val seats = flightSeats.joinToString(separator = " / ") { flightSeatsCheckInUiModel ->
                flightSeatsCheckInUiModel.passengers
                    .joinToString(", ") { passengerSeatCheckInUiModel -> passengerSeatCheckInUiModel.confirmedSeatNumber.orEmpty() }
            }
            // This flag sets both the seat step's completed state and its edit button, which stays
            // null until seats are confirmed.
            val selectSeatsIsCompleted = statuses[SELECT_SEAT] == true

            // Order matters: each step is enabled once the earlier steps are completed (or it is
            // itself completed), so the steps open one at a time.
            val checkInSteps = listOf(
                CheckInStep(
                    iconRes = R.drawable.ic_passenger,
                    title = AndroidStringResource(R.string.check_in_passenger_details),
                    subtitle = AndroidStringResource(R.string.check_in_passenger_details_review),
                    completedSubtitle = AndroidPluralStringResource(R.plurals.check_in_passenger_count, checkInPassengers.size, listOf(checkInPassengers.size)),
                    isCompleted = statuses[SELECT_PASSENGERS] == true,
                    completeButtonText = AndroidStringResource(R.string.check_in_edit),
                    type = SELECT_PASSENGERS,
                    isEnabled = true,
                ),
                CheckInStep(
                    iconRes = R.drawable.ic_dangerous_goods,
                    title = AndroidStringResource(R.string.check_in_restricted_items),
                    subtitle = AndroidStringResource(R.string.check_in_read_and_accept),
                    completedSubtitle = AndroidStringResource(R.string.check_in_accepted),
                    isCompleted = statuses[DANGEROUS_GOODS] == true,
                    completeButtonText = AndroidStringResource(R.string.check_in_view),
                    type = DANGEROUS_GOODS,
                    isEnabled = statuses[SELECT_PASSENGERS] == true || statuses[DANGEROUS_GOODS] == true,
                ),
                CheckInStep(
                    iconRes = R.drawable.ic_seat_economy,
                    title = AndroidStringResource(R.string.check_in_seats),
                    subtitle = AndroidStringResource(R.string.check_in_check_seats),
                    completedSubtitle = StaticStringResource(seats),
                    isCompleted = selectSeatsIsCompleted,
                    completeButtonText = if (selectSeatsIsCompleted) AndroidStringResource(R.string.check_in_edit) else null,
                    type = SELECT_SEAT,
                    isEnabled = (statuses[SELECT_PASSENGERS] == true && statuses[DANGEROUS_GOODS] == true) || statuses[SELECT_SEAT] == true,
                    isShowExitRowConfirmationOnSeatReview = isShowExitRowConfirmationOnSeatReview,
                ),
            )
            // Continue needs all three steps completed and no load in progress; with every status
            // true but isLoading true, it stays disabled.
            return CheckInStepsUiModel(
                isContinueButtonEnabled = !isLoading && checkInSteps.all { step -> step.isCompleted },
                continueButtonText = if (operation == ACCEPT) {
                    // ACCEPT gets the plain check-in label, and any other operation gets the
                    // modify label.
                    AndroidStringResource(R.string.check_in)
                } else {
                    AndroidStringResource(R.string.flight_information_modify_check_in)
                },
                steps = checkInSteps,
                flightString = formatFlightString(flights, locations),
            )
        }

        /**
         * Builds "origin city - destination city / departure" from the first flight's departure
         * and the last flight's arrival, so a two-leg trip shows its end points, not the
         * connecting city.
         */
        private fun formatFlightString(flights: List<Flight>, locations: Map<String, Location>): String {
            // flights must not be empty, because first() and last() throw NoSuchElementException
            // on an empty list.
            val firstFlight = flights.first()
            val lastFlight = flights.last()
            return "${locations.getCityName(firstFlight.departure.locationCode)} - ${locations.getCityName(lastFlight.arrival.locationCode)} / ${firstFlight.getDepartureString()}"
        }
    }
}
