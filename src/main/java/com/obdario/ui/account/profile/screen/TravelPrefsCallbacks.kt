/*
 * Collects the travel preferences screen's handlers for the seat and meal choices, saving, the two
 * info actions and back navigation.
 */
package com.obdario.ui.account.profile.screen

import com.obdario.ui.account.profile.model.Option

data class TravelPrefsCallbacks(
    val onSelectSeat: (Option) -> Unit,
    val onSelectMeal: (Option) -> Unit,
    val onSave: (Option, Option) -> Unit,
    val onOpenSeatInfo: () -> Unit,
    val onOpenMealInfo: () -> Unit,
    val onBackClick: () -> Unit,
)
