/*
 * Gives composables one entry point to the current typography, colors and shapes, each read from
 * the nearest provider above the caller.
 */
package com.obdario.base.ui.compose.stylelib

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object ObdarioThemeV2 {
    val typography: ObdarioTypographyV2
        /**
         * ReadOnlyComposable lets these getters read a local without creating their own
         * composition group.
         */
        @Composable
        @ReadOnlyComposable
        get() = LocalObdarioTypographyV2.current

    val colors: ObdarioDefaultColors
        @Composable
        @ReadOnlyComposable
        get() = LocalObdarioColors.current

    val shapes: ObdarioDefaultShapes
        @Composable
        @ReadOnlyComposable
        get() = LocalObdarioShapes.current
}
