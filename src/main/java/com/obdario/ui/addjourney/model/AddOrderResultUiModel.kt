/*
 * Chooses where navigation goes after an order is added, based on who in the order the user
 * appears to be. One overload resolves this from a last name and the other from a logged-in
 * profile. The profile overload first looks for a member-number match and otherwise falls back to
 * the last-name overload, so both end in the same branch logic.
 */
package com.obdario.ui.addjourney.model

import com.obdario.data.order.model.Passenger
import com.obdario.data.order.model.getMatchingPassengers
import com.obdario.domain.order.model.Order
import com.obdario.domain.order.model.firstFlightInTheBoundKey
import com.obdario.ui.addjourney.model.AddOrderResultNavArgsContainer.LoginFlowForSinglePassengerNavArgsContainer
import com.obdario.ui.addjourney.model.AddOrderResultNavArgsContainer.MyJourneysNavArgsContainer
import com.obdario.ui.addjourney.model.AddOrderResultNavArgsContainer.UserSelectionNavArgsContainer

data class AddOrderResultUiModel(val navArgsContainer: AddOrderResultNavArgsContainer) {
    companion object {

        /**
         * Only the first matching branch below applies, so a single Plus member match never
         * reaches the later size checks.
         */
        fun from(order: Order?, lastName: String?): AddOrderResultUiModel {
            val myJourneysNavArgsContainer = MyJourneysNavArgsContainer(
                passengerIdInternal = null,
                firstOrderFlightKey = null
            )
            // A null order skips all passenger matching and goes to my journeys with no passenger
            // or flight key.
            if (order == null) return AddOrderResultUiModel(navArgsContainer = myJourneysNavArgsContainer)
            // A null last name skips matching entirely, which sends the decision to the branches
            // for no matches.
            val matchingPassengers = if (lastName == null) {
                emptyList()
            } else {
                order.passengers.getMatchingPassengers(lastName)
            }
            val state = when {
                // Exactly one match who is a Obdario Plus member goes to the login flow; one
                // non-member match falls through to my journeys.
                isSingleFPlusPassenger(matchingPassengers) ->
                    LoginFlowForSinglePassengerNavArgsContainer(matchingPassengers.first())
                // Example: for two adults named Smith and a lastName of "Smith", both passengers
                // are listed for selection.
                matchingPassengers.size > 1 -> UserSelectionNavArgsContainer(
                    firstOrderFlightKey = order.bounds.firstFlightInTheBoundKey(),
                    passengers = matchingPassengers
                )
                // With no match, every non-infant passenger is offered for selection. all on an
                // empty passenger list is true, so an order without passengers also falls to the
                // else branch.
                matchingPassengers.isEmpty() && !order.passengers.all { it.isInfant } -> UserSelectionNavArgsContainer(
                    firstOrderFlightKey = order.bounds.firstFlightInTheBoundKey(),
                    passengers = order.passengers.filterNot { it.isInfant }
                )
                else -> {
                    // Reached by a single non-member match or by no match in an all-infant order.
                    // The passenger id is null in the second case.
                    MyJourneysNavArgsContainer(
                        firstOrderFlightKey = order.bounds.firstFlightInTheBoundKey(),
                        passengerIdInternal = matchingPassengers.firstOrNull()?.passengerIdInternal
                    )
                }
            }
            return AddOrderResultUiModel(navArgsContainer = state)
        }

        /**
         * True only for a list of exactly one passenger whose isObdarioPlusMember flag is set.
         */
        private fun isSingleFPlusPassenger(passengers: List<Passenger>) =
            passengers.isNotEmpty() && passengers.size == 1 && passengers.first().isObdarioPlusMember

        /**
         * A logged-in member found among the order's Obdario Plus passengers by member number goes
         * straight to my journeys as that passenger.
         */
        fun from(order: Order?, profileFields: ProfileFields?): AddOrderResultUiModel {
            // With a null order this still ends in the empty my-journeys result. With a null
            // profile the last name is null too, so the decision depends on the passenger list
            // alone.
            return if (order == null || profileFields == null) {
                from(order, lastName = profileFields?.lastName)
            } else {
                // Only Plus members are compared by frequent flyer number, so a non-member whose
                // number happens to equal memberNumber is ignored.
                val myObdarioFPlusPassengers = order.passengers.filter {
                    it.isObdarioPlusMember
                }
                // With no member-number match, the fallback passes the profile's lastName, not
                // pnrLastName.
                if (myObdarioFPlusPassengers.firstOrNull { it.obdarioFrequentFlyerNumber == profileFields.memberNumber } != null) {
                    val orderFirstFlightKey = order.bounds.firstFlightInTheBoundKey()
                    AddOrderResultUiModel(
                        navArgsContainer =
                        MyJourneysNavArgsContainer(
                            passengerIdInternal = myObdarioFPlusPassengers.first { it.obdarioFrequentFlyerNumber == profileFields.memberNumber }
                                .passengerIdInternal,
                            firstOrderFlightKey = orderFirstFlightKey
                        )
                    )
                } else {
                    from(order, lastName = profileFields.lastName)
                }
            }
        }
    }
}
