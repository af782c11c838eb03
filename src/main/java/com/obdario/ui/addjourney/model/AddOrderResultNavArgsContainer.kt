/*
 * Holds the three possible navigation targets after an order is added, each carrying only the
 * arguments that target needs.
 */
package com.obdario.ui.addjourney.model

import com.obdario.data.order.model.OrderFlightKey
import com.obdario.data.order.model.Passenger
import com.obdario.domain.order.model.PassengerIdInternal

sealed class AddOrderResultNavArgsContainer {
    /**
     * Used when several passengers could be the user, so the user has to pick one of them for the
     * order's first flight.
     */
    data class UserSelectionNavArgsContainer(
        val firstOrderFlightKey: OrderFlightKey,
        val passengers: List<Passenger>
    ) : AddOrderResultNavArgsContainer()

    /**
     * Used for a single matching passenger who goes on to the login flow.
     */
    data class LoginFlowForSinglePassengerNavArgsContainer(
        val passenger: Passenger
    ) : AddOrderResultNavArgsContainer()

    /**
     * Both fields are null when no order is available. The passenger is null when no passenger
     * could be identified.
     */
    data class MyJourneysNavArgsContainer(
        val passengerIdInternal: PassengerIdInternal?,
        val firstOrderFlightKey: OrderFlightKey?
    ) : AddOrderResultNavArgsContainer()
}
