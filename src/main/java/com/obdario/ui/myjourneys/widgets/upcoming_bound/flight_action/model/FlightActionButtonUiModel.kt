/*
 * Decides which single action button, if any, a flight in an upcoming bound shows, and which
 * navigator a tap on it carries. A boarding pass button wins when FlightViewUiModel reports it
 * visible for the current passenger; otherwise a check-in button appears when an accept check-in
 * operation exists; otherwise there is no button. Both checks are driven by the check-in
 * eligibility and the flight's segment id, while the navigation target always uses the bound's
 * first flight key rather than the flight passed in.
 */
package com.obdario.ui.myjourneys.widgets.upcoming_bound.flight_action.model

import com.obdario.R
import com.obdario.domain.order.model.Bound
import com.obdario.domain.order.model.ObdarioBoardingPass
import com.obdario.domain.order.model.ObdarioCheckInEligibility
import com.obdario.domain.order.model.Flight
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.ui.checkin.model.CheckInOperation
import com.obdario.ui.journey.model.FlightViewUiModel
import com.obdario.ui.myjourneys.widgets.upcoming_bound.flight_action.NavigateToBoardingPass
import com.obdario.ui.myjourneys.widgets.upcoming_bound.flight_action.NavigateToBooking
import com.obdario.ui.myjourneys.widgets.upcoming_bound.flight_action.NavigateToCheckIn
import com.obdario.ui.myjourneys.widgets.upcoming_bound.flight_action.NavigateToProfile
import com.obdario.ui.myjourneys.widgets.upcoming_bound.flight_action.UpcomingBoundNavigator
import com.obdario.ui.myjourneys.widgets.upcoming_bound.model.UpcomingBoundUiModel

data class FlightActionButtonUiModel(
    val label: StringResource,
    val description: StringResource?,
    val clickAction: UpcomingBoundNavigator,
) {

    companion object {

        /**
         * Returns null when neither a boarding pass nor a check-in operation applies; flight
         * contributes only its segmentId.
         */
        fun from(
            bound: Bound,
            flight: Flight,
            currentAppUserPassengerId: String?,
            pass: ObdarioBoardingPass?,
            eligibility: ObdarioCheckInEligibility?
        ): FlightActionButtonUiModel? {

            // Computed before the branch even though a visible boarding pass makes it unused; null
            // means check-in is not offered.
            val operation = FlightViewUiModel.getAcceptCheckInButtonOperation(
                eligibility,
                flight.segmentId
            )

            val isBoardingPassForCurrentPassengerButtonVisible =
                FlightViewUiModel.isBoardingPassForCurrentPassengerButtonVisible(
                    currentAppUserPassengerId,
                    eligibility,
                    flight.segmentId,
                    pass,
                )

            // Branch order sets precedence: a flight that has both a visible pass and a check-in
            // operation shows the boarding pass button.
            return when {
                isBoardingPassForCurrentPassengerButtonVisible -> {

                    // For BoardingPass the helper never returns null, so let always builds the
                    // model here.
                    initOnActionButtonClick(bound, UpcomingBoundUiModel.ActionType.BoardingPass)?.let {

                        FlightActionButtonUiModel(
                            label = AndroidStringResource(R.string.boarding_pass),
                            description = AndroidStringResource(R.string.accessibility_flight_info_boarding_pass),
                            it
                        )

                    }
                }

                operation != null -> {

                    FlightActionButtonUiModel(
                        label = AndroidStringResource(R.string.check_in),
                        description = AndroidStringResource(R.string.accessibility_flight_info_online_check_in),
                        initCheckInAction(bound, operation)
                    )
                }

                else -> null
            }
        }

        /**
         * Keys check-in to the bound's first flight, whatever flight from was called with.
         */
        private fun initCheckInAction(
            bound: Bound,
            operation: CheckInOperation
        ): UpcomingBoundNavigator = NavigateToCheckIn(bound.firstFlightInTheBoundKey, operation)

        /**
         * Maps an action type to its navigator; Booking and Profile reuse their shared objects,
         * and any other type yields null.
         */
        private fun initOnActionButtonClick(bound: Bound, type: UpcomingBoundUiModel.ActionType): UpcomingBoundNavigator? {

            return when (type) {

                UpcomingBoundUiModel.ActionType.BoardingPass -> NavigateToBoardingPass(bound.firstFlightInTheBoundKey)

                UpcomingBoundUiModel.ActionType.Booking -> NavigateToBooking

                UpcomingBoundUiModel.ActionType.Profile -> NavigateToProfile

                else -> null
            }

        }
    }



}
