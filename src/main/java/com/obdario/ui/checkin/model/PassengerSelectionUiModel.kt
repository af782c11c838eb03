/*
 * Builds the screen state for choosing passengers in an accept, modify or cancel check-in
 * operation. The companion's from turns each PassengerCheckInData into a PassengerListItem,
 * decides whether it is enabled and, if not, which label explains why. It separately works out
 * which passengers start out selected. Title and button text depend only on the operation.
 * Equality, hashing and toString are written by hand over all four properties, so models built
 * from equal inputs compare equal.
 */
package com.obdario.ui.checkin.model

import com.obdario.R
import com.obdario.data.order.model.PassengerId
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.StringResource

class PassengerSelectionUiModel(
    val title: StringResource,
    val continueButtonText: StringResource,
    val passengerList: List<PassengerListItem>,
    val initialSelections: Map<PassengerId, Boolean>,
) {
    companion object {
        fun from(
            checkInOperation: CheckInOperation,
            passengers: List<PassengerCheckInData>
        ): PassengerSelectionUiModel {
            val title = getTitle(checkInOperation)

            // Cancel shows the flight view's cancel string on its button, while accept and modify
            // both show the generic continue text.
            val continueButtonText = if (checkInOperation == CheckInOperation.CANCEL) {
                AndroidStringResource(R.string.check_in_flight_view_cancel)
            } else {
                AndroidStringResource(R.string.continue_button_text)
            }

            // Enablement comes from isEnabled, and a label is looked up only for disabled items,
            // so enabled items always carry a null label.
            val passengerListItems = passengers.map { passenger ->
                val itemIsEnabled = passenger.isEnabled(checkInOperation)
                PassengerListItem(
                    passengerId = passenger.passengerId,
                    isEnabled = itemIsEnabled,
                    passengerName = passenger.name,
                    additionalInfo = passenger.additionalInfo,
                    disabledLabel = if (!itemIsEnabled) {
                        getDisabledLabel(checkInOperation, passenger)
                    } else {
                        null
                    },
                )
            }
            // Initial selections are computed apart from isEnabled and follow only the operation,
            // infant status and check-in status.
            val initialSelections: Map<PassengerId, Boolean> =
                passengers.setAllSelected(checkInOperation)

            return PassengerSelectionUiModel(
                title = title,
                continueButtonText = continueButtonText,
                passengerList = passengerListItems,
                initialSelections = initialSelections
            )
        }

        private fun getDisabledLabel(
            checkInOperation: CheckInOperation,
            passengerCheckInData: PassengerCheckInData
        ): StringResource? {
            // A disabled passenger gets a label only when check-in status explains it: already
            // checked in for accept, not yet checked in for modify or cancel. For example, a
            // disabled passenger who is not checked in under accept gets no label.
            return when (checkInOperation) {
                CheckInOperation.ACCEPT -> if (passengerCheckInData.travelerEligibility.isCheckedIn) {
                    AndroidStringResource(R.string.check_in_passenger_selection_checked_in)
                } else {
                    null
                }

                CheckInOperation.MODIFY, CheckInOperation.CANCEL ->
                    if (!passengerCheckInData.travelerEligibility.isCheckedIn) {
                        AndroidStringResource(R.string.check_in_passenger_selection_not_checked_in)
                    } else {
                        null
                    }

            }
        }

        private fun getTitle(checkInOperation: CheckInOperation): StringResource {
            val resourceId = when (checkInOperation) {
                CheckInOperation.CANCEL -> R.string.check_in_select_passenger_cancel_title
                CheckInOperation.MODIFY -> R.string.check_in_select_passenger_modify_title
                CheckInOperation.ACCEPT -> R.string.check_in_select_passenger_title
            }
            return AndroidStringResource(resourceId)
        }

        /**
         * associate keeps the last pair for a repeated passengerId, so duplicate passengers
         * collapse to one map entry.
         */
        private fun List<PassengerCheckInData>.setAllSelected(checkInOperation: CheckInOperation) =
            associate {
                val passengerListItemIsSelected = when (checkInOperation) {
                    // For example, a non-infant who is not yet checked in starts selected, while
                    // an infant or an already checked-in passenger starts unselected.
                    CheckInOperation.ACCEPT -> !it.isInfant && !it.travelerEligibility.isCheckedIn
                    // Modify preselects only non-infants who are already checked in.
                    CheckInOperation.MODIFY -> !it.isInfant && it.travelerEligibility.isCheckedIn
                    // Cancel starts with no passenger selected.
                    CheckInOperation.CANCEL -> false
                }
                it.passengerId to passengerListItemIsSelected
            }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PassengerSelectionUiModel) return false

        if (title != other.title) return false
        if (continueButtonText != other.continueButtonText) return false
        if (passengerList != other.passengerList) return false
        if (initialSelections != other.initialSelections) return false

        return true
    }

    /**
     * Combines the same four properties that equals compares, using the usual 31 multiplier, so
     * equal models give equal hashes.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + continueButtonText.hashCode()
        result = 31 * result + passengerList.hashCode()
        result = 31 * result + initialSelections.hashCode()
        return result
    }

    override fun toString(): String {
        return "PassengerSelectionUiModel(title=$title, continueButtonText=$continueButtonText, passengerList=$passengerList, initialSelections=$initialSelections)"
    }
}
