/*
 * Supplies shared content padding and colour sets for buttons. Each colour function reads
 * ObdarioThemeV3.colors, so it must be called from a composable. Solid variants build
 * ObdarioButtonColors from four colours: the caller's fill and text, then the theme's disabled
 * surface and text. Outline variants add a border colour and a disabled border colour, and they
 * always pass a transparent disabled fill.
 */
package com.obdario.base.ui.compose.patternlib.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3

object ObdarioButtonDefaults {

    /**
     * Small buttons get 16dp of horizontal padding and 10dp of vertical padding.
     */
    val smallButtonContentPadding = PaddingValues(
        start = 16.dp,
        top = 10.dp,
        end = 16.dp,
        bottom = 10.dp
    )

    /**
     * Large buttons use 10dp on every side, which is less horizontal room than small buttons get.
     */
    val largeButtonContentPadding = PaddingValues(
        start = 10.dp,
        top = 10.dp,
        end = 10.dp,
        bottom = 10.dp
    )

    /**
     * Callers may override the fill and text colours, but the disabled pair always comes from
     * surfaceDisabled and textDisabled.
     */
    @Composable
    fun solidBlueColors(
        colorPrimary: Color = ObdarioThemeV3.colors.surfaceContrast,
        colorTextPrimary: Color = ObdarioThemeV3.colors.textReversed
    ) = ObdarioButtonColors(
        colorPrimary,
        colorTextPrimary,
        ObdarioThemeV3.colors.surfaceDisabled,
        ObdarioThemeV3.colors.textDisabled
    )

    @Composable
    fun solidWhiteColors(
        colorPrimary: Color = ObdarioThemeV3.colors.surfacePrimary,
        colorTextPrimary: Color = ObdarioThemeV3.colors.textPrimary
    ) = ObdarioButtonColors(
        colorPrimary,
        colorTextPrimary,
        ObdarioThemeV3.colors.surfaceDisabled,
        ObdarioThemeV3.colors.textDisabled
    )

    /**
     * A custom colorBackground affects only the enabled state; the disabled fill stays
     * transparent. The final two arguments take their borders from borderContrast and
     * borderDisabled.
     */
    @Composable
    fun outlineBlueColors(
        colorBackground: Color = Color.Transparent,
        colorTextPrimary: Color = ObdarioThemeV3.colors.textPrimary
    ) = ObdarioButtonColors(
        colorBackground,
        colorTextPrimary,
        Color.Transparent,
        ObdarioThemeV3.colors.textDisabled,
        ObdarioThemeV3.colors.borderContrast,
        ObdarioThemeV3.colors.borderDisabled
    )

    /**
     * This mirrors outlineBlueColors but uses the reversed text and border tokens.
     */
    @Composable
    fun outlineWhiteColors(
        colorBackground: Color = Color.Transparent,
        colorTextPrimary: Color = ObdarioThemeV3.colors.textReversed
    ) = ObdarioButtonColors(
        colorBackground,
        colorTextPrimary,
        Color.Transparent,
        ObdarioThemeV3.colors.textDisabled,
        ObdarioThemeV3.colors.borderReversed,
        ObdarioThemeV3.colors.borderDisabled
    )
}
