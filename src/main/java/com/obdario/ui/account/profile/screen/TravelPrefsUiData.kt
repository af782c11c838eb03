/*
 * Travel preferences screen state with no defaults. Every field, including the nullable
 * selections, must be given explicitly.
 */
package com.obdario.ui.account.profile.screen

import com.obdario.ui.account.profile.model.Option

data class TravelPrefsUiData(
    val selectedSeat: Option?,
    val selectedMeal: Option?,
    val seatOptions: List<Option>,
    val mealOptions: List<Option>,
    val loading: Boolean
)
