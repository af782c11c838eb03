/*
 * Exposes palette values and the font under lowercase aliases and declares the two typography
 * locals; the file-level Suppress silences deprecation warnings for every declaration here.
 */
@file:Suppress("Deprecation")

package com.obdario.base.ui.compose.stylelib

import androidx.compose.runtime.staticCompositionLocalOf

// The palette and font under the names that the screens and the style classes read.

val nordicBlue900 = NordicBlue900
val nordicBlue400 = NordicBlue400
val nordicBlue300 = NordicBlue300
val nordicBlue100 = NordicBlue100
val nordicBlue50 = NordicBlue50
val nordicBlue25 = NordicBlue25
val white = White
val heather700 = Heather700
val success500 = Success500
val error900 = Error900
val error50 = Error50
val alert200 = Alert200
val grayscale100 = Grayscale100
val grayscale200 = Grayscale200
val grayscale500 = Grayscale500
val grayscale600 = Grayscale600
val fPlusBasic = FPlusBasic
val fPlusSilver = FPlusSilver
val fPlusGold = FPlusGold
val fPlusPlatinum = FPlusPlatinum
val fPlusLumo = FPlusLumo
val whiteOpacity60 = WhiteOpacity60
val whiteOpacity70 = WhiteOpacity70
val dividerAlpha = DividerAlpha
val transparent = Transparent
val surfaceWhiteGrey = SurfaceWhiteGrey
val darkGray = DarkGray
val darkGreen = DarkGreen
val tobaccoBrown = TobaccoBrown
val matterhorn = Matterhorn

/**
 * Internal, so code outside this module cannot read it; every default style in ObdarioTypographyV3
 * uses this font.
 */
internal val obdarioSans = ObdarioSans

/**
 * Static locals: with no provider above, a reader gets a new default scale from the lambda, and
 * swapping the value recomposes the subtree.
 */
val LocalObdarioTypographyV2 = staticCompositionLocalOf { ObdarioTypographyV2() }
val LocalObdarioTypographyV3 = staticCompositionLocalOf { ObdarioTypographyV3() }
