/*
 * Pairs the current passenger's meal, which may be null, with an onboard-menu flag.
 */
package com.obdario.ui.journey.model

import com.obdario.domain.journey.preordermeal.model.Meal

data class PurchasedMealsState(
    val mealForCurrentPassenger: Meal?,
    val onboardMenuEnabled: Boolean,
)
