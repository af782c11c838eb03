/*
 * Supplies the flight navigation button's default colors, each read from ObdarioThemeV3 during
 * composition.
 */
package com.obdario.ui.journey.newflightview.topbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3

/**
 * Contains default colors for [FlightNavigationButton].
 */
object FlightNavigationButtonDefaults {
    @Composable
    fun colors(
        backgroundColor: Color = ObdarioThemeV3.colors.backgroundContrast,
        contentColor: Color = ObdarioThemeV3.colors.textReversed,
        iconColor: Color = ObdarioThemeV3.colors.textReversed,
        surfaceColor: Color = ObdarioThemeV3.colors.surfacePrimary,
        labelColor: Color = ObdarioThemeV3.colors.textPrimary,
        borderColor: Color = ObdarioThemeV3.colors.textPrimary,
    ) = FlightNavigationButtonColors(
        containerColor = backgroundColor,
        textColor = contentColor,
        iconColor = iconColor,
        selectedContainerColor = surfaceColor,
        selectedTextColor = labelColor,
        selectedIconColor = borderColor,
    )
}
