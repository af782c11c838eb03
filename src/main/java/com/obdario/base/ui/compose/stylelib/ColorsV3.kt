package com.obdario.base.ui.compose.stylelib

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The only theme defined here, also used as the default for LocalObdarioColorsV3. Several roles
 * share one primitive, so changing a primitive moves every role mapped to it. For example,
 * NordicBlue900 drives backgroundContrast, surfaceContrast, borderContrast and textPrimary.
 */
val lightThemeColors = ObdarioDefaultColorsV3(
    backgroundPrimary = ColorPrimitives.Grayscale100,
    backgroundSecondary = ColorPrimitives.White,
    backgroundContrast = ColorPrimitives.NordicBlue900,

    surfacePrimary = ColorPrimitives.White,
    surfaceSecondary = ColorPrimitives.NordicBlue25,
    surfaceContrast = ColorPrimitives.NordicBlue900,
    surfaceDisabled = ColorPrimitives.Grayscale200,
    surfaceInfo = ColorPrimitives.NordicBlue50,
    surfaceSuccess = ColorPrimitives.StateSuccess50,
    surfaceAlert = ColorPrimitives.StateAlert200,
    surfaceError = ColorPrimitives.StateError50,
    surfaceCta = ColorPrimitives.Heather700,

    borderPrimary = ColorPrimitives.NordicBlue50,
    borderSecondary = ColorPrimitives.NordicBlue100,
    borderContrast = ColorPrimitives.NordicBlue900,
    borderReversed = ColorPrimitives.White,
    borderDisabled = ColorPrimitives.Grayscale300,
    borderError = ColorPrimitives.StateError200,
    borderErrorActive = ColorPrimitives.StateError900,

    textPrimary = ColorPrimitives.NordicBlue900,
    textReversed = ColorPrimitives.White,
    textDisabled = ColorPrimitives.Grayscale600,
    textError = ColorPrimitives.StateError900,
    textWarning = ColorPrimitives.StateError800
)

/**
 * Readers outside any provider get the light theme rather than an error.
 */
val LocalObdarioColorsV3 = staticCompositionLocalOf { lightThemeColors }
