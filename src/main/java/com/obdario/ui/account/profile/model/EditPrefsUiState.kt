/*
 * Holds everything the edit screens render: option lists, current selections, passport fields, the
 * loading flag and the load error.
 */
package com.obdario.ui.account.profile.model

data class EditPrefsUiState(
    val loading: Boolean = true,
    val seat: List<Option> = emptyList(),
    val meal: List<Option> = emptyList(),
    val selectedSeat: Option? = null,
    val selectedMeal: Option? = null,
    val passportInfo: PassportUiState? = null,
    val error: String? = null
)
