package com.obdario.base.ui.compose.stylelib

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Immutable lets Compose skip recomposition when an equal instance is passed again, so every field
 * must stay a val of an immutable type. Being a data class, copy(heading1 = ...) overrides one
 * style and keeps the rest, and equality compares all sixteen styles. All styles share ObdarioSans
 * and vary only size, weight, spacing and line height. heading3 and heading4 are both 20sp bold
 * and differ only in line height, 28sp against 24sp. fPlusNumber and fPlusName set line height
 * equal to font size (32/32, 16/16), so their lines get no extra leading, and paragraphStrongLarge
 * gets only 2sp (16sp text on an 18sp line). fPlusNumber's 3sp letter spacing is far wider than
 * any other style's, whose spacing is 0.2sp at most.
 */
@Immutable
data class ObdarioTypographyV2(
    val heading1: TextStyle = TextStyle(
        fontSize = 32.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = ObdarioSans,
        letterSpacing = 0.sp,
        lineHeight = 40.sp
    ),
    val heading2: TextStyle = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = ObdarioSans,
        letterSpacing = 0.sp,
        lineHeight = 32.sp
    ),
    val heading3: TextStyle = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = ObdarioSans,
        letterSpacing = 0.sp,
        lineHeight = 28.sp
    ),
    val heading4: TextStyle = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = ObdarioSans,
        letterSpacing = 0.sp,
        lineHeight = 24.sp
    ),
    val body1Bold: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = ObdarioSans,
        letterSpacing = 0.2.sp,
        lineHeight = 24.sp
    ),
    val body1Regular: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = ObdarioSans,
        letterSpacing = 0.sp,
        lineHeight = 24.sp
    ),
    val body1Medium: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = ObdarioSans,
        letterSpacing = 0.sp,
        lineHeight = 24.sp
    ),
    val body2Regular: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = ObdarioSans,
        letterSpacing = 0.sp,
        lineHeight = 20.sp
    ),
    val body2Medium: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = ObdarioSans,
        letterSpacing = 0.sp,
        lineHeight = 20.sp
    ),
    val body2Bold: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = ObdarioSans,
        letterSpacing = 0.1.sp,
        lineHeight = 20.sp
    ),
    val captionRegular: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = ObdarioSans,
        letterSpacing = 0.sp,
        lineHeight = 16.sp
    ),
    val captionBold: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = ObdarioSans,
        letterSpacing = 0.sp,
        lineHeight = 16.sp
    ),
    val fPlusNumber: TextStyle = TextStyle(
        fontSize = 32.sp,
        fontWeight = FontWeight.Light,
        fontFamily = ObdarioSans,
        letterSpacing = 3.sp,
        lineHeight = 32.sp
    ),
    val fPlusTier: TextStyle = TextStyle(
        fontSize = 22.sp,
        fontWeight = FontWeight.Light,
        fontFamily = ObdarioSans,
        letterSpacing = 0.2.sp,
        lineHeight = 24.sp
    ),
    val fPlusName: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Light,
        fontFamily = ObdarioSans,
        letterSpacing = 0.1.sp,
        lineHeight = 16.sp
    ),
    val paragraphStrongLarge: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = ObdarioSans,
        letterSpacing = 0.1.sp,
        lineHeight = 18.sp
    )
)
