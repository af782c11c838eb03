/*
 * Provides the V2 typography and default colors, then runs content inside MaterialTheme.
 */
package com.obdario.base.ui.compose.stylelib

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
fun ObdarioThemeV2(
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalObdarioTypographyV2 provides ObdarioTypographyV2(),
        LocalObdarioColors provides ObdarioDefaultColors(),

    ) {
        // Only content is passed, so Material's own colors and typography stay at its defaults.
        MaterialTheme(
            content = content
        )
    }
}
