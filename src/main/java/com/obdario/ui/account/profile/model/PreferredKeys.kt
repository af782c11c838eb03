/*
 * Pairs the stored seat and meal preference keys; either may be absent.
 */
package com.obdario.ui.account.profile.model

data class PreferredKeys(
    val seatPrefKey: String?,
    val mealPrefKey: String?
)
