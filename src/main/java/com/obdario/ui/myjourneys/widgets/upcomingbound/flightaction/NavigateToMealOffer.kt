/*
 * Navigation event for a meal offer, holding the menu state and flight key; the passenger id is
 * private to the class.
 */
package com.obdario.ui.myjourneys.widgets.upcomingbound.flightaction

import com.obdario.data.order.model.OrderFlightKey
import com.obdario.ui.journey.meals.selection.model.MenuState

class NavigateToMealOffer(
    val mealMenuState: MenuState,
    private val currentAppUserPassengerId: String,
    val flightKey: OrderFlightKey,
) : UpcomingBoundNavigator
