/*
 * Turns one flight of an order's bound into the display state of the next-flight card, and gives
 * that state value equality. The companion's from is the entry point. It looks up the current
 * user's boarding pass and the flight's check-in eligibility. It feeds both to getActionButton, to
 * the error and denied-boarding checks and to createNote, then assembles the model. Nothing is
 * cached: each call reads the order and the clock afresh, so the same inputs can give a different
 * denied-boarding note once departure comes within eight hours.
 */
package com.obdario.ui.mytrips.model

import com.obdario.data.order.model.PassengerId
import com.obdario.domain.order.model.Bound
import com.obdario.domain.order.model.ObdarioBoardingPass
import com.obdario.domain.order.model.ObdarioCheckInEligibility
import com.obdario.domain.order.model.Flight
import com.obdario.domain.order.model.Order
import com.obdario.domain.order.model.getBoardingPass
import com.obdario.ui.journey.model.FlightTimelineMessageV2
import com.obdario.ui.journey.model.FlightViewUiModel
import com.obdario.ui.myjourneys.widgets.upcomingbound.model.VoluntaryDeniedBoardingNote
import java.time.OffsetDateTime
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Hand-written value class: equals, hashCode and toString cover all nine constructor properties,
 * so two instances built from equal inputs compare equal.
 */
class NextFlightUiModel(
    val flightTimelineMessage: FlightTimelineMessageV2,
    val flightError: FlightError?,
    val orderId: String,
    val actionButton: NextFlightButtonUiModel?,
    val offerItems: ImmutableList<NextFlightOfferUiModel>,
    val bound: BoundRowUiModel,
    val headerImageUrl: String?,
    val flightNote: FlightNote?,
    val voluntaryDeniedBoardingNote: VoluntaryDeniedBoardingNote?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NextFlightUiModel) {
            return false
        }

        if (this.flightTimelineMessage != other.flightTimelineMessage) return false
        if (this.flightError != other.flightError) return false
        if (this.orderId != other.orderId) return false
        if (this.actionButton != other.actionButton) return false
        if (this.offerItems != other.offerItems) return false
        if (this.bound != other.bound) return false
        if (this.headerImageUrl != other.headerImageUrl) return false
        if (this.flightNote != other.flightNote) return false
        if (this.voluntaryDeniedBoardingNote != other.voluntaryDeniedBoardingNote) return false

        return true
    }

    /**
     * Combines the fields in declaration order with the multiply-by-31 scheme and uses 0 for null
     * fields, so instances that are equal by equals always hash alike.
     */
    override fun hashCode(): Int {
        var result = this.flightTimelineMessage.hashCode()
        result = 31 * result + (this.flightError?.hashCode() ?: 0)
        result = 31 * result + orderId.hashCode()
        result = 31 * result + (this.actionButton?.hashCode() ?: 0)
        result = 31 * result + (this.offerItems.hashCode())
        result = 31 * result + this.bound.hashCode()
        result = 31 * result + (this.headerImageUrl?.hashCode() ?: 0)
        result = 31 * result + (this.flightNote?.hashCode() ?: 0)
        result = 31 * result + (this.voluntaryDeniedBoardingNote?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String = "NextFlightUiModel(" +
            "flightTimelineMessage=$flightTimelineMessage, " +
            "flightError=$flightError, " +
            "orderId=$orderId, " +
            "actionButton=$actionButton, " +
            "offerItems=$offerItems, " +
            "bound=$bound, " +
            "headerImageUrl=$headerImageUrl, " +
            "flightNote=$flightNote, " +
            "voluntaryDeniedBoardingNote=$voluntaryDeniedBoardingNote" +
            ")"

    companion object {
        /**
         * A null currentAppUserPassengerId switches off every passenger-specific result: no
         * boarding pass, no mobile-pass error and no denied-boarding note. The
         * check-in-not-available error and a button can still appear.
         */
        fun from(
            bound: Bound,
            flight: Flight,
            currentAppUserPassengerId: PassengerId?,
            order: Order,
            flightStatusMessage: FlightTimelineMessageV2,
            offerItems: ImmutableList<NextFlightOfferUiModel>,
        ): NextFlightUiModel {
            // Stays null when there is no current passenger or the order has no boarding passes;
            // otherwise the pass is looked up by this passenger and this flight's segment.
            val boardingPass = currentAppUserPassengerId?.let {
                order.boardingPasses?.let { boardingPasses ->
                    boardingPasses.getBoardingPass(
                        passengerId = it,
                        segmentId = flight.segmentId,
                    )
                }
            }
            val actionButton = getActionButton(
                bound = bound,
                flight = flight,
                currentAppUserPassengerId = currentAppUserPassengerId,
                boardingPass = boardingPass,
                checkInEligibility = order.eligibilities.getCheckInEligibilityForFlight(
                    flight.segmentId,
                    flight.orderBoundId
                ),
            )
            val checkInEligibility = order.eligibilities.getCheckInEligibilityForFlight(
                flight.segmentId,
                flight.orderBoundId,
            )
            // A missing boarding pass counts as having no bar code, so a checked-in passenger with
            // no pass at all also gets the not-valid error below.
            val hasMobileBoardingBarCode = boardingPass?.hasBoardingBarCode() == true
            val showMobileBoardingPassNotValid = currentAppUserPassengerId != null &&
                    checkInEligibility?.isPassengerCheckedIn(
                        currentAppUserPassengerId,
                        flight.segmentId,
                    ) == true &&
                    !hasMobileBoardingBarCode
            val voluntaryDeniedBoardingNote = if (currentAppUserPassengerId != null) {
                val vdb = checkInEligibility?.findVoluntaryDeniedBoarding(
                    segmentId = flight.segmentId,
                    passengerId = currentAppUserPassengerId,
                )
                // Only an opted-in entry yields a note; a missing entry, or one not opted in,
                // gives null.
                if (vdb?.isOptedIn == true) {
                    // Departure minus eight hours lies before now when departure is under eight
                    // hours away or already past. For a departure at 18:00, now 11:00 gives 10:00,
                    // which is before now, so the note is SHORT; now 09:00 gives LONG.
                    if (flight.scheduledDepartureTime.minusHours(8).isBefore(OffsetDateTime.now()))
                        VoluntaryDeniedBoardingNote.SHORT else VoluntaryDeniedBoardingNote.LONG
                } else null
            } else null

            val boundRowUiModel = BoundRowUiModel.from(
                bound = bound,
                locations = order.locations,
            )
            // Chained lookup of the arrival location's picture in the landscape_ratio16x9 set
            // under the key 768; any missing step in the chain leaves headerImageUrl null.
            val arrivalLocationPicture =
                (order.locations[bound.arrival.locationCode])?.picture?.responsiveImageLinksData?.get(
                    "landscape_ratio16x9"
                )?.get("768")
            // Branch order sets precedence: when both conditions hold, the mobile boarding pass
            // error wins over online check-in not available.
            val flightError = when {
                showMobileBoardingPassNotValid -> FlightError.MOBILE_BOARDING_PASS_NOT_VALID
                checkInEligibility?.shouldShowCheckInNotAvailable(
                    segmentId = flight.segmentId,
                ) == true -> FlightError.ONLINE_CHECK_IN_NOT_AVAILABLE(orderId = order.id)

                else -> null
            }
            // The note depends only on the bound and the flight, never on the current passenger.
            return NextFlightUiModel(
                flightTimelineMessage = flightStatusMessage,
                flightError = flightError,
                orderId = flight.flightKey.orderId.value,
                actionButton = actionButton,
                offerItems = offerItems.toImmutableList(),
                bound = boundRowUiModel,
                headerImageUrl = arrivalLocationPicture,
                flightNote = createNote(bound, flight),
                voluntaryDeniedBoardingNote = voluntaryDeniedBoardingNote,
            )
        }

        /**
         * First match wins. A disrupted bound shows FLIGHT_CHANGED even when the flight is also
         * canceled or late. Cancellation or a rebooked flight in the bound beats a delay, and an
         * on-time, undisrupted flight gets no note.
         */
        private fun createNote(bound: Bound, flight: Flight): FlightNote? {
            return if (bound.disruptedBound != null) {
                FlightNote.FLIGHT_CHANGED
            } else {
                if (flight.isCanceled() || bound.hasRebookedFlight())
                    FlightNote.CANCELED
                else if (!flight.isOnTime())
                    FlightNote.DELAYED
                else null
            }
        }

        /**
         * Picks at most one button, and branch order matters. A canceled flight gets no button
         * even when a boarding pass exists, and a visible boarding pass beats review changes.
         * Check-in is offered only when neither of those applies and an accepting check-in
         * operation exists.
         */
        private fun getActionButton(
            bound: Bound,
            flight: Flight,
            currentAppUserPassengerId: PassengerId?,
            boardingPass: ObdarioBoardingPass?,
            checkInEligibility: ObdarioCheckInEligibility?,
        ): NextFlightButtonUiModel? {
            // A null operation rules out the check-in button in the last branch.
            val acceptCheckInButtonOperation = FlightViewUiModel.getAcceptCheckInButtonOperation(
                checkInEligibility = checkInEligibility,
                segmentId = flight.segmentId,
            )
            val result = if (flight.isCanceled()) {
                null
            } else if (FlightViewUiModel.isBoardingPassForCurrentPassengerButtonVisible(
                    currentAppUserAsPassenger = currentAppUserPassengerId,
                    checkInEligibility = checkInEligibility,
                    segmentId = flight.segmentId,
                    boardingPassForCurrentPassenger = boardingPass,
                )
            ) {
                NextFlightButtonUiModel(
                    type = NextFlightButtonType.BOARDING_PASS,
                    action = MyTripsAction.NavigateToBoardingPass(
                        flightKey = flight.flightKey,
                    ),
                )
            } else if (bound.disruptedBound != null) {
                NextFlightButtonUiModel(
                    type = NextFlightButtonType.REVIEW_CHANGES,
                    action = MyTripsAction.ReviewChanges(
                        flightKey = flight.flightKey,
                    ),
                )
            } else if (acceptCheckInButtonOperation != null) {
                NextFlightButtonUiModel(
                    type = NextFlightButtonType.CHECK_IN,
                    action = MyTripsAction.NavigateToCheckIn(
                        flightKey = flight.flightKey,
                        checkInOperation = acceptCheckInButtonOperation,
                    ),
                )
            } else null

            return result
        }
    }
}
