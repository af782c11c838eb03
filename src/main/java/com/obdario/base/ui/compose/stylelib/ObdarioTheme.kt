package com.obdario.base.ui.compose.stylelib

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

@Suppress("unused")
@Deprecated(message = "")
object ObdarioTheme {

    /**
     * Reads the same LocalObdarioColors as ObdarioThemeV2.colors, so both return identical values.
     */
    val colors: ObdarioDefaultColors
        @Composable
        @ReadOnlyComposable
        get() = LocalObdarioColors.current
}
