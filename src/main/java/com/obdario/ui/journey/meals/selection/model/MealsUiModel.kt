package com.obdario.ui.journey.meals.selection.model

import com.obdario.domain.journey.preordermeal.model.Meal
import com.obdario.domain.journey.preordermeal.model.MealOfferStatus
import com.obdario.ui.common.widgets.flight_info.FlightInfoUiModel

/**
 * Equality is generated and compares both collections by content.
 */
data class MealsUiModel(
    val mealOfferStatus: MealOfferStatus,
    val mealToPassengers: Map<Meal, Set<MealsPassengerUiModel>>,
    val passengers: List<MealsPassengerUiModel>,
    val isMultiPassengerOrder: Boolean,
    val flight: FlightInfoUiModel,
    private val marketedIdentifier: String
)
