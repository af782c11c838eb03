/*
 * Navigation target that opens a meal menu state for a flight and passenger.
 */
package com.obdario.ui.myjourneys.widgets.upcoming_bound.flight_action

import com.obdario.ui.journey.meals.selection.model.MenuState

class NavigateToMealOffer(val mealMenuState: MenuState, private val currentAppUserPassengerId: String, val flightKey: String) : UpcomingBoundNavigator
