/*
 * Like ObdarioThemeV2 but adds the V3 typography and lightThemeColors under the V3 colors local;
 * LocalObdarioColors is not provided here, so readers get an outer provider or its default.
 */
package com.obdario.base.ui.compose.stylelib

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
fun ObdarioThemeV3(
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalObdarioTypographyV2 provides ObdarioTypographyV2(),
        LocalObdarioTypographyV3 provides ObdarioTypographyV3(),
        LocalObdarioColorsV3 provides lightThemeColors,

        ) {
        MaterialTheme(
            content = content
        )
    }
}
