package com.obdario.ui.journey.meals.selection.model

import com.obdario.domain.journey.preordermeal.model.MealOfferStatus
import com.obdario.ui.common.widgets.flight_info.FlightInfoUiModel

/**
 * Both collections are untyped, so callers must cast their entries; equality is generated and
 * compares them by content.
 */
data class MealsUiModel(
    val mealOfferStatus: MealOfferStatus,
    val mealToPassengers: Map<*, *>,
    val passengers: List<*>,
    val isMultiPassengerOrder: Boolean,
    val flight: FlightInfoUiModel,
    private val marketedIdentifier: String
)
