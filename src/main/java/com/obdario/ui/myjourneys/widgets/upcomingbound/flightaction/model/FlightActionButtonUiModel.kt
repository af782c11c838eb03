/*
 * Builds the one action button shown for a flight in the upcoming-bound widget, or null when there
 * is none. `from` asks FlightViewUiModel two questions about the flight's segment: whether the
 * current passenger's boarding-pass button is visible, and which check-in operation applies, if
 * any. It then picks a boarding-pass button first and a check-in button second. The private
 * helpers build the navigation target, and both use the bound's first-flight key rather than
 * anything from the given flight.
 */
package com.obdario.ui.myjourneys.widgets.upcomingbound.flightaction.model

import com.obdario.data.order.model.PassengerId
import com.obdario.R
import com.obdario.domain.order.model.Bound
import com.obdario.domain.order.model.ObdarioBoardingPass
import com.obdario.domain.order.model.ObdarioCheckInEligibility
import com.obdario.domain.order.model.Flight
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.ui.checkin.model.CheckInOperation
import com.obdario.ui.journey.model.FlightViewUiModel
import com.obdario.ui.myjourneys.widgets.upcomingbound.flightaction.NavigateToBoardingPass
import com.obdario.ui.myjourneys.widgets.upcomingbound.flightaction.NavigateToBooking
import com.obdario.ui.myjourneys.widgets.upcomingbound.flightaction.NavigateToCheckIn
import com.obdario.ui.myjourneys.widgets.upcomingbound.flightaction.NavigateToProfile
import com.obdario.ui.myjourneys.widgets.upcomingbound.flightaction.UpcomingBoundNavigator
import com.obdario.ui.myjourneys.widgets.upcomingbound.model.UpcomingBoundUiModel

/**
 * Holds the text shown on the button, an optional accessibility description, and the navigator
 * that a click hands to the caller.
 */
data class FlightActionButtonUiModel(
    val label: StringResource,
    val description: StringResource?,
    val clickAction: UpcomingBoundNavigator,
) {
    companion object {

        fun from(
            bound: Bound,
            flight: Flight,
            currentAppUserPassengerId: PassengerId?,
            boardingPass: ObdarioBoardingPass?,
            checkInEligibility: ObdarioCheckInEligibility?,
        ): FlightActionButtonUiModel? {
            val acceptCheckInButtonOperation =
                FlightViewUiModel.getAcceptCheckInButtonOperation(checkInEligibility, flight.segmentId)
            val isBoardingPassForCurrentPassengerButtonVisible =
                FlightViewUiModel.isBoardingPassForCurrentPassengerButtonVisible(currentAppUserPassengerId, checkInEligibility, flight.segmentId, boardingPass)

            // Order matters here: when both conditions hold, only the boarding-pass button is
            // produced. When neither holds, the result is null and no button is shown.
            return when {
                isBoardingPassForCurrentPassengerButtonVisible -> {
                    // The `?: return null` in clickAction would leave `from` entirely with no
                    // button. With ActionType.BoardingPass the helper always returns a navigator,
                    // so this exit is not reached on this path.
                    FlightActionButtonUiModel(
                        label = AndroidStringResource(R.string.boarding_pass),
                        description = AndroidStringResource(R.string.accessibility_flight_info_boarding_pass),
                        clickAction = initOnActionButtonClick(bound, UpcomingBoundUiModel.ActionType.BoardingPass) ?: return null
                    )
                }
                acceptCheckInButtonOperation != null -> {
                    FlightActionButtonUiModel(
                        label = AndroidStringResource(R.string.check_in),
                        description = AndroidStringResource(R.string.accessibility_flight_info_online_check_in),
                        clickAction = initCheckInAction(bound, acceptCheckInButtonOperation)
                    )
                }
                else -> null
            }
        }

        /**
         * Maps an action type to a navigator. Booking and Profile map to argument-free objects,
         * BoardingPass carries the bound's first-flight key, and any other type yields null.
         */
        private fun initOnActionButtonClick(bound: Bound, actionType: UpcomingBoundUiModel.ActionType): UpcomingBoundNavigator? {
            return when (actionType) {
                UpcomingBoundUiModel.ActionType.Booking -> NavigateToBooking
                UpcomingBoundUiModel.ActionType.BoardingPass -> NavigateToBoardingPass(bound.firstFlightInTheBoundKey)
                UpcomingBoundUiModel.ActionType.Profile -> NavigateToProfile
                else -> null
            }
        }

        /**
         * Check-in always targets the bound's first flight, even though the operation was computed
         * from the given flight's segment.
         */
        private fun initCheckInAction(bound: Bound, checkInOperation: CheckInOperation): UpcomingBoundNavigator {
            return NavigateToCheckIn(bound.firstFlightInTheBoundKey, checkInOperation)
        }
    }
}
