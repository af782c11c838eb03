package com.obdario.base.ui.compose.stylelib

import androidx.compose.runtime.Composable

/**
 * Object to get access to Obdario theme colors, shapes and typography.
 * Uses local composition scope values internally.
 *
 * To access the theme elements values, you should use the theme as follows:
 * `ObdarioThemeV3...`.
 */
object ObdarioThemeV3 {
    /**
     * Returns the current colors
     */
    val colors: ObdarioDefaultColorsV3
        /**
         * Reads the colors provided in the current composition, so it can only be called from a
         * composable and reflects the nearest provider above the caller.
         */
        @Composable
        get() = LocalObdarioColorsV3.current

    /**
     * Returns the current shapes
     */
    val shapes: ObdarioDefaultShapesV3
        @Composable
        get() = LocalObdarioShapesV3.current

    /**
     * Returns the current typography
     */
    val typography: ObdarioTypographyV3
        @Composable
        get() = LocalObdarioTypographyV3.current
}
