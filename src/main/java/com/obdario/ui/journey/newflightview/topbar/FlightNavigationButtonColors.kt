/*
 * Button colors for the normal and selected states; only code in the same module can construct it.
 */
package com.obdario.ui.journey.newflightview.topbar

import androidx.compose.ui.graphics.Color

data class FlightNavigationButtonColors internal constructor(
    val containerColor: Color,
    val iconColor: Color,
    val textColor: Color,
    val selectedContainerColor: Color,
    val selectedIconColor: Color,
    val selectedTextColor: Color,
)
