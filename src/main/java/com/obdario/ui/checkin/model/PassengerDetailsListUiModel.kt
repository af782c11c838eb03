/*
 * Turns per-passenger check-in data into the screen state for confirming passenger details. `from`
 * builds one `PassengerDetailsUiModel` per passenger, in input order. It fills each row's note
 * about an infant or accompanying adult from the passengers' order details, and sets the confirm
 * button's enabled state and label from loading and step-completion flags.
 * `createPassengerConfirmHash` then reduces the rows' entered details to one string, so two states
 * can be compared by value.
 */
package com.obdario.ui.checkin.model

import androidx.annotation.Keep
import com.obdario.R
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.data.order.model.Passenger
import com.obdario.data.order.model.allHaveContactDetails
import com.obdario.data.order.model.getParent
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.StringResource

@Keep
data class PassengerDetailsListUiModel internal constructor(
    val passengers: List<PassengerDetailsUiModel>,
    val flightKey: OrderFlightKey,
    val confirmButtonEnabled: Boolean = false,
    val confirmButtonText: StringResource? = null
) {

    /**
     * Sorting by `passengerId` makes the result independent of list order. Each row becomes
     * "email#name#dateOfBirth#document#phone", with null fields written as "null", and rows are
     * joined with `joinToString`'s default ", " separator. An empty list gives "".
     */
    fun createPassengerConfirmHash() =
        passengers
            .sortedBy { it.passengerId }
            .let { checkInData ->
                checkInData.joinToString {
                    val email = it.email
                    val name = it.fullName
                    val dateOfBirth = it.dateOfBirth
                    // This is the first frequent-flyer card number chosen in `from`, not a travel
                    // document field.
                    val document = it.cardNumber
                    val phone = it.phoneString
                    "$email#$name#$dateOfBirth#$document#$phone"
                }
            }

    companion object {
        fun from(
            passengers: List<PassengerCheckInData>,
            flightKey: OrderFlightKey,
            isLoading: Boolean,
            isStepCompleted: Boolean
        ): PassengerDetailsListUiModel {
            // Order details of every passenger, used both to find an infant's parent and to check
            // contact details for the whole group.
            val orderDetailPassengers =
                passengers.map { it.orderDetails }

            val uiModels = passengers.map { orderPassenger ->
                val onlyPaxWithoutInfants =
                    if (orderPassenger.isInfant) emptyList() else orderPassenger.infants

                PassengerDetailsUiModel(
                    passengerId = orderPassenger.passengerId,
                    fullName = orderPassenger.orderDetails.fullName,
                    hasContactDetails = orderPassenger.orderDetails.hasContactDetails,
                    infoText = getInfoTextForInfantsOrParents(
                        orderDetailPassengers,
                        orderPassenger.orderDetails,
                        onlyPaxWithoutInfants
                    ),
                    isInfant = orderPassenger.isInfant,
                    dateOfBirth = orderPassenger.dateOfBirth,
                    email = orderPassenger.orderDetails.email,
                    phoneString = orderPassenger.orderDetails.phoneString,
                    cardNumber = orderPassenger.orderDetails.frequentFlyerCards?.firstOrNull()?.cardNumber,
                    showWithInfantIcon = onlyPaxWithoutInfants.isNotEmpty()
                )
            }

            return PassengerDetailsListUiModel(
                passengers = uiModels,
                confirmButtonEnabled = orderDetailPassengers.allHaveContactDetails() && !isLoading,
                confirmButtonText = if (isStepCompleted) {
                    AndroidStringResource(R.string.btn_close)
                } else {
                    AndroidStringResource(R.string.check_in_confirm_passenger_details)
                },
                flightKey = flightKey
            )
        }

        /**
         * For an infant, names the adult found by `accompanyingTravelerId` among all passengers,
         * or returns null if there is no id or no match. For a non-infant with infants, it lists
         * those infants' names. Otherwise it returns null.
         */
        private fun getInfoTextForInfantsOrParents(
            passengers: List<Passenger>,
            passenger: Passenger,
            infants: List<Passenger>
        ): StringResource? = if (passenger.isInfant) {
            passenger.accompanyingTravelerId?.let { parentId ->
                passengers.getParent(parentId)?.let {
                    AndroidStringResource(
                        R.string.check_in_passenger_infant_with_adult,
                        it.fullName
                    )
                }
            }
        } else if (infants.isNotEmpty()) {
            AndroidStringResource(
                R.string.check_in_passenger_adult_with_infant,
                infants.joinToString(",") { it.fullName }
            )
        } else {
            null
        }
    }
}
