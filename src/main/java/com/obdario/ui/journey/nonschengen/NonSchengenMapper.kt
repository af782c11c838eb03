/*
 * Turns the outcome of a non-Schengen check-in into a bottom-sheet UI model and an analytics event
 * pair, using the check-in result, the possibly refreshed order and whether that refresh
 * succeeded. The builder first matches the result's passenger and flight ids against the order,
 * and only when every id matches does it count the passengers checked in on every flight.
 * Separately, it asks the flight's check-in eligibility whether check-in can still be accepted.
 * The analytics method reads the built model, so call it after the builder with the same inputs.
 */
package com.obdario.ui.journey.nonschengen

import com.obdario.data.order.model.OrderFlightKey
import com.obdario.data.order.model.Passenger
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.SegmentId
import com.obdario.domain.order.model.ObdarioCheckInEligibility
import com.obdario.domain.order.model.Flight
import com.obdario.domain.order.model.Order
import com.obdario.ui.journey.nonschengen.model.NonSchengenCheckInResult
import com.obdario.ui.journey.nonschengen.model.NonSchengenCheckInResultBottomSheetUiModel

class NonSchengenMapper {
    fun createNonSchengenCheckInResultBottomSheetUiModel(
        checkInResult: NonSchengenCheckInResult,
        order: Order?,
        didUpdateOrder: Boolean
    ): NonSchengenCheckInResultBottomSheetUiModel {
        // check-in did not succeed, the order was not updated or there is no order
        if (didUpdateOrder.not() || checkInResult.isSuccess.not() || order == null) {
            // No counts are set here, and with no order the operation is reported as not allowed.
            return NonSchengenCheckInResultBottomSheetUiModel(
                orderFlightKey = checkInResult.orderFlightKey,
                isOperationStillAllowed = order != null && isOperationStillAllowed(order, checkInResult.orderFlightKey, didUpdateOrder, null)
            )
        }

        // Raw passenger ids are wrapped as PassengerId for matching; a failed match falls through
        // to the model with a null passengerCount, which getAnalyticsReason reports as a flight or
        // passenger mismatch.
        getPassengersAndFlights(order, checkInResult.passengerIds.map(::PassengerId), checkInResult.flightIds)?.let { (passengers, flights) ->

            val checkedInCount = getCheckedInCount(order, flights, passengers)

            val operationStillAllowed = isOperationStillAllowed(
                order,
                checkInResult.orderFlightKey,
                didUpdateOrder,
                checkInResult.passengerIds.map(::PassengerId)
            )

            // With zero passengers checked in, only the key and the allowed flag are set, so
            // analytics treats it as a failure.
            return if (checkedInCount > 0) {
                NonSchengenCheckInResultBottomSheetUiModel(
                    passengerCount = passengers.size,
                    orderFlightKey = checkInResult.orderFlightKey,
                    checkedInCount = checkedInCount,
                    isOperationStillAllowed = operationStillAllowed
                )
            } else {
                NonSchengenCheckInResultBottomSheetUiModel(
                    orderFlightKey = checkInResult.orderFlightKey,
                    isOperationStillAllowed = operationStillAllowed
                )
            }
        } ?: return NonSchengenCheckInResultBottomSheetUiModel(
            passengerCount = null,
            orderFlightKey = checkInResult.orderFlightKey,
            isOperationStillAllowed = isOperationStillAllowed(order, checkInResult.orderFlightKey, didUpdateOrder, null)
        )
    }

    fun getAnalyticsReason(
        uiModel: NonSchengenCheckInResultBottomSheetUiModel,
        checkInResult: NonSchengenCheckInResult,
        order: Order?,
        didUpdateOrder: Boolean
    ): Pair<String, String> {
        // Success is judged only by the checked-in count, not by the result's own success flag.
        if (uiModel.checkedInCount > 0) {
            return "checkin_completed" to "fcom_web_view"
        } else {
            // A reason supplied by the result wins; otherwise the checks run in order, so with an
            // order, a successful update and a null passengerCount the reason is
            // FLIGHT_OR_PASSENGER_MISMATCH.
            val errorValue = checkInResult.errorReason ?: when {
                order == null -> NonSchengenCheckInResultErrorReason.ORDER_NOT_FOUND
                didUpdateOrder.not() -> NonSchengenCheckInResultErrorReason.FAILED_TO_UPDATE_ORDER
                uiModel.passengerCount == null -> NonSchengenCheckInResultErrorReason.FLIGHT_OR_PASSENGER_MISMATCH
                else -> NonSchengenCheckInResultErrorReason.NONE_CHECKED_IN
            }
            return "checkin_fail" to errorValue.name
        }
    }

    private fun getPassengersAndFlights(
        order: Order,
        passengerIds: List<PassengerId>,
        flightIds: List<String>
    ): Pair<List<Passenger>, List<Flight>>? {
        val passengers = order.passengers.filter { passenger ->
            passengerIds.contains(passenger.id)
        }
        val flights = order.findFlightsBySegmentIds(segmentIds = flightIds.map(::SegmentId))

        // Every requested id must resolve: for example, 2 passenger ids with only 1 passenger
        // found gives null. Duplicate ids also give null, because each passenger is kept at most
        // once.
        if (flights.isEmpty() || passengers.isEmpty() || flights.size != flightIds.size || passengers.size != passengerIds.size) {
            return null
        }

        return passengers to flights
    }

    private fun getCheckedInCount(
        order: Order,
        flights: List<Flight>,
        passengers: List<Passenger>
    ): Int {
        if (passengers.isEmpty()) return 0
        // A passenger counts only if checked in on all matched flights; a flight without
        // eligibility data counts as not checked in.
        val checkedInCount = passengers.count { passenger ->
            flights.all { flight ->
                val checkInEligibility = order.eligibilities.getCheckInEligibilityForFlight(
                    flight.segmentId,
                    flight.orderBoundId
                )
                checkInEligibility?.isPassengerCheckedIn(passenger.id, flight.segmentId) == true
            }
        }
        return checkedInCount
    }

    private fun isOperationStillAllowed(
        order: Order,
        orderFlightKey: OrderFlightKey,
        didUpdateOrder: Boolean,
        passengerIds: List<PassengerId>?
    ): Boolean {
        // An order that was not refreshed is assumed to still allow the operation, without
        // checking eligibility.
        if (didUpdateOrder.not()) return true
        val flightInfo = order.findFlightByFlightKey(orderFlightKey)
        val checkInEligibility: ObdarioCheckInEligibility? = flightInfo?.let { flight ->
            order.eligibilities.getCheckInEligibilityForFlight(
                flight.segmentId,
                flight.orderBoundId
            )
        }
        // A missing flight or eligibility means not allowed; a null passengerIds list is passed on
        // unchanged to the eligibility check.
        if (flightInfo == null || checkInEligibility == null ||
            checkInEligibility.isAcceptCheckInEnabled(flightInfo.segmentId, passengerIds).not()
        ) return false
        return true
    }
}
