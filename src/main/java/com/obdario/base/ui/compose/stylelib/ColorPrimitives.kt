/*
 * Holds the palette as fixed ARGB Color constants in one object, grouped into the grayscale,
 * NordicBlue, Heather and Greens families and the Success, Error and Alert state families. In
 * every family a higher suffix is a darker shade; for example, Grayscale25 is 0xFBFBFB and
 * Grayscale900 is 0x161616.
 */
package com.obdario.base.ui.compose.stylelib

import androidx.compose.ui.graphics.Color

/**
 * Defines all the colors that can be used in the application.
 * These colors are used to a construct each theme, by mapping them to
 * correct places.
 */
object ColorPrimitives {
    /**
     * The top byte of each literal is alpha, and 0xFF makes the colour opaque. This pure black
     * differs from GrayscaleBlack, which is 0x121212.
     */
    val GrayscaleTrueBlackIFEOnly = Color(0xFF000000)
    val GrayscaleBlack = Color(0xFF121212)
    val Grayscale900 = Color(0xFF161616)
    val Grayscale800 = Color(0xFF353535)
    val Grayscale700 = Color(0xFF545454)
    val Grayscale600 = Color(0xFF676767)
    val Grayscale500 = Color(0xFF8F8F8F)
    val Grayscale400 = Color(0xFFAFAFAF)
    val Grayscale300 = Color(0xFFD3D3D3)
    val Grayscale200 = Color(0xFFE5E5E5)
    val Grayscale100 = Color(0xFFF0F0F0)
    val Grayscale50 = Color(0xFFF8F8F8)
    val Grayscale25 = Color(0xFFFBFBFB)
    val White = Color(0xFFffffff)
    /**
     * Alpha 0x00 makes this colour invisible even though its RGB is white, while the top-level
     * Transparent in Colors.kt has black RGB instead.
     */
    val GrayscaleTransparent = Color(0x00FFFFFF)
    /**
     * The deprecated top-level NordicBlue900 holds this same value, so replacing it with this
     * primitive leaves rendering unchanged.
     */
    val NordicBlue900 = Color(0xFF0C0243)
    val NordicBlue800 = Color(0xFF181458)
    val NordicBlue700 = Color(0xFF201D64)
    val NordicBlue600 = Color(0xFF27266E)
    val NordicBlue400 = Color(0xFF494989)
    val NordicBlue300 = Color(0xFF66679B)
    val NordicBlue100 = Color(0xFFBBBCD4)
    val NordicBlue50 = Color(0xFFE4E4EE)
    val NordicBlue25 = Color(0xFFF0EFF5)
    val Heather800 = Color(0xFF6F1B81)
    val Heather700 = Color(0xFF7E1F89)
    val Heather600 = Color(0xFF8F2591)
    val Heather500IFEOnly = Color(0xFF9C2997)
    val Heather200 = Color(0xFFCF92CA)
    val Heather50 = Color(0xFFF3E5F2)
    val Greens900 = Color(0xFF002A2D)
    val Greens600 = Color(0xFF005356)
    val Greens300 = Color(0xFF3D8083)
    val Greens50 = Color(0xFFE6F0F0)
    val StateSuccess900 = Color(0xFF1E693E)
    val StateSuccess800 = Color(0xFF2A8953)
    val StateSuccess500 = Color(0xFF41BD76)
    val StateSuccess200 = Color(0xFFA4DEBA)
    val StateSuccess50 = Color(0xFFE8F7EE)
    val StateError900 = Color(0xFF9F0000)
    val StateError800 = Color(0xFFAE120E)
    val StateError500 = Color(0xFFDA3119)
    val StateError200 = Color(0xFFE3908B)
    val StateError50 = Color(0xFFFDE8EA)
    val StateAlert400 = Color(0xFFFFC701)
    val StateAlert200 = Color(0xFFFFDF7B)
    val StateAlert100 = Color(0xFFFFEBAF)
    val StateAlert50 = Color(0xFFFFF8DF)
}
