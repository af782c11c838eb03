/*
 * Holds the purchased-meals screen state: each meal maps to the set of passengers who bought it,
 * with the flight details and the multi-pax flag that decides whether passenger names are shown.
 */
package com.obdario.ui.journey.meals.purchased_meal.model

import com.obdario.domain.journey.preordermeal.model.Meal
import com.obdario.ui.common.widgets.flight_info.FlightInfoUiModel
import com.obdario.ui.journey.meals.selection.model.MealsPassengerUiModel

data class PurchasedMealsUiModel(
    val isMultiPax:  Boolean,
    val mealAndPassengersList: Map<Meal, Set<MealsPassengerUiModel>>,
    val flightInfoUiModel: FlightInfoUiModel,
)
