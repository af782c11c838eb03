/*
 * Defines the closed set of user intents that the trips screen can emit. Actions with no payload
 * are singleton data objects, and the rest are data classes that carry the flight key and any
 * extra data a handler needs. Because the interface is sealed, a when over it can cover every case
 * without an else branch.
 */
package com.obdario.ui.mytrips.model

import androidx.compose.runtime.Immutable
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.ui.checkin.model.CheckInOperation
import com.obdario.ui.journey.meals.selection.model.MenuState
import com.obdario.ui.myjourneys.widgets.upcomingbound.model.VoluntaryDeniedBoardingNote

/**
 * Tells Compose that instances never change after creation, so composables that take an action can
 * skip recomposition when they are handed an equal one.
 */
@Immutable
sealed interface MyTripsAction {

    data object AddAJourney : MyTripsAction

    data object BookNow : MyTripsAction

    data object ExpandOrCollapseFlightsList : MyTripsAction

    data object PullToRefresh : MyTripsAction

    data class FeedContentAction(
        val text: String,
        val url: String
    ) : MyTripsAction

    data class NavigateToBoardingPass(
        val flightKey: OrderFlightKey
    ) : MyTripsAction

    data class NavigateToCheckIn(
        val flightKey: OrderFlightKey,
        val checkInOperation: CheckInOperation
    ) : MyTripsAction

    data class NavigateToBound(val flightKey: OrderFlightKey) : MyTripsAction

    /**
     * The passenger id is private, so outside code cannot read it, but as a constructor property
     * it still takes part in equals, hashCode and copy.
     */
    data class NavigateToSeatOffer(
        val flightKey: OrderFlightKey,
        private val currentAppUserPassengerId: PassengerId
    ) : MyTripsAction

    data class NavigateToUpgradeOffer(
        val flightKey: OrderFlightKey,
        private val currentAppUserPassengerId: PassengerId,
        val showWaitListOnly: Boolean
    ) : MyTripsAction

    data class NavigateToAncillary(
        val flightKey: OrderFlightKey,
        val ancillaryCategory: AncillaryCategory
    ) : MyTripsAction

    data class NavigateToMealOffer(
        val mealMenuState: MenuState,
        private val currentAppUserPassengerId: PassengerId,
        val flightKey: OrderFlightKey,
    ) : MyTripsAction

    data class ReviewChanges(
        val flightKey: OrderFlightKey
    ) : MyTripsAction

    data class ShowVoluntaryBoardingDeniedBottomSheet(
        val note: VoluntaryDeniedBoardingNote,
    ) : MyTripsAction
}
