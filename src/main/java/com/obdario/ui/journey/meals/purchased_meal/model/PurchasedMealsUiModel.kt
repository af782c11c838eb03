package com.obdario.ui.journey.meals.purchased_meal.model

import com.obdario.ui.common.widgets.flight_info.FlightInfoUiModel

/**
 * Holds what the purchased-meals summary needs for one flight.
 */
data class PurchasedMealsUiModel(
    val isMultiPax:  Boolean,
    val mealAndPassengersList: Map<*, *>,
    val flightInfoUiModel: FlightInfoUiModel,
)
