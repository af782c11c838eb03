/*
 * Holds a palette of 24 Compose colors grouped by role: three background, nine surface, seven
 * border and five text colors, including state variants such as disabled, error and alert.
 */
package com.obdario.base.ui.compose.stylelib

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class ObdarioDefaultColorsV3(
    val backgroundPrimary: Color,
    val backgroundSecondary: Color,
    val backgroundContrast: Color,
    val surfacePrimary: Color,
    val surfaceSecondary: Color,
    val surfaceContrast: Color,
    val surfaceDisabled: Color,
    val surfaceInfo: Color,
    val surfaceSuccess: Color,
    val surfaceAlert: Color,
    val surfaceError: Color,
    val surfaceCta: Color,
    val borderPrimary: Color,
    val borderSecondary: Color,
    val borderContrast: Color,
    val borderReversed: Color,
    val borderDisabled: Color,
    val borderError: Color,
    val borderErrorActive: Color,
    val textPrimary: Color,
    val textReversed: Color,
    val textDisabled: Color,
    val textError: Color,
    val textWarning: Color
)
