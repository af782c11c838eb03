package com.obdario.ui.account.profile.screen

import com.obdario.ui.account.profile.model.Option

/**
 * Unlike passport saving, onSave requires both string arguments to be non-null.
 */
data class TravelPrefsCallbacks(
    val onSelectSeat: (Option) -> Unit,
    val onSelectMeal: (Option) -> Unit,
    val onSave: (String, String) -> Unit,
    val onOpenSeatInfo: () -> Unit,
    val onOpenMealInfo: () -> Unit,
    val onBackClick: () -> Unit
)
