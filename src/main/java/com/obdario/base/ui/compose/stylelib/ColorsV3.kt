package com.obdario.base.ui.compose.stylelib

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The only theme defined here, also used as the default for LocalObdarioColorsV3. Several roles
 * share one primitive, so changing a primitive moves every role mapped to it. For example,
 * NordicBlue900 drives textPrimary, primaryText, disabled and dialogBackground.
 */
val lightThemeColors = ObdarioDefaultColorsV3(
    background = ColorPrimitives.Grayscale100,
    primary = ColorPrimitives.White,
    textPrimary = ColorPrimitives.NordicBlue900,

    interactive = ColorPrimitives.White,
    interactiveFocus = ColorPrimitives.NordicBlue25,
    disabled = ColorPrimitives.NordicBlue900,
    disabledBackground = ColorPrimitives.Grayscale200,

    divider = ColorPrimitives.NordicBlue50,
    success = ColorPrimitives.StateSuccess800,
    alert = ColorPrimitives.StateAlert200,
    error = ColorPrimitives.StateError50,
    interactivePressed = ColorPrimitives.Heather700,
    hoverElevationOverlay = ColorPrimitives.NordicBlue50,
    selectionHandle = ColorPrimitives.NordicBlue100,
    dialogBackground = ColorPrimitives.NordicBlue900,

    primaryElevation = ColorPrimitives.White,
    textSecondary = ColorPrimitives.Grayscale600,
    interactiveSecondary = ColorPrimitives.StateError200,
    interactiveSecondaryFocus = ColorPrimitives.StateError900,
    primaryText = ColorPrimitives.NordicBlue900,
    secondary = ColorPrimitives.White,
    iconDefault = ColorPrimitives.Grayscale600,
    accessibilityHighlight = ColorPrimitives.StateError900,
    errorDialogButton = ColorPrimitives.Heather600
)

/**
 * Readers outside any provider get the light theme rather than an error.
 */
val LocalObdarioColorsV3 = staticCompositionLocalOf { lightThemeColors }
