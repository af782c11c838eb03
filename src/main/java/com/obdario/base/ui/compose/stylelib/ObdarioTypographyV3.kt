package com.obdario.base.ui.compose.stylelib

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Every style uses obdarioSans with a fixed size and line height, so a default instance is the
 * whole scale; copy() overrides single styles. Sizes step down 32, 24, 20, 18, 16, 14, 12 sp. Bold
 * body and description styles add 0.2 sp letter spacing that the medium and regular weights at the
 * same size lack. The two caption styles are private, so callers outside this class cannot read
 * them.
 */
@Immutable
data class ObdarioTypographyV3 (
    val display: TextStyle = TextStyle(
        fontFamily = obdarioSans,
        fontWeight = FontWeight.Bold,
        fontSize = 32.sp,
        lineHeight = 38.sp,
    ),
    val headline: TextStyle = TextStyle(
        fontFamily = obdarioSans,
        fontWeight = FontWeight.Bold,
        fontSize = 24.sp,
        lineHeight = 28.sp,
    ),
    val title: TextStyle = TextStyle(
        fontFamily = obdarioSans,
        fontWeight = FontWeight.Bold,
        fontSize = 20.sp,
        lineHeight = 24.sp,
    ),
    val emphasis : TextStyle = TextStyle(
        fontFamily = obdarioSans,
        fontWeight = FontWeight.Bold,
        fontSize = 18.sp,
        lineHeight = 24.sp,
    ),
    val bodyBold: TextStyle = TextStyle(
        fontFamily = obdarioSans,
        fontWeight = FontWeight.Bold,
        fontSize = 16.sp,
        letterSpacing = 0.2.sp,
        lineHeight = 22.sp,
    ),
    val bodyMedium: TextStyle = TextStyle(
        fontFamily = obdarioSans,
        fontWeight = FontWeight.Medium,
        fontSize = 16.sp,
        lineHeight = 22.sp,
    ),
    val bodyRegular: TextStyle = TextStyle(
        fontFamily = obdarioSans,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        lineHeight = 22.sp,
    ),
    val descriptionBold: TextStyle = TextStyle(
        fontFamily = obdarioSans,
        fontWeight = FontWeight.Bold,
        fontSize = 14.sp,
        letterSpacing = 0.2.sp,
        lineHeight = 20.sp,
    ),
    val descriptionMedium: TextStyle = TextStyle(
        fontFamily = obdarioSans,
        fontWeight = FontWeight.Medium,
        fontSize = 14.sp,
        lineHeight = 20.sp ,
    ),
    val descriptionRegular: TextStyle = TextStyle(
        fontFamily = obdarioSans,
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        lineHeight = 20.sp ,
    ),
    private val captionBold: TextStyle = TextStyle(
        fontFamily = obdarioSans,
        fontWeight = FontWeight.Bold,
        fontSize = 12.sp,
        lineHeight = 16.sp,
    ),
    private val captionRegular: TextStyle = TextStyle(
        fontFamily = obdarioSans,
        fontWeight = FontWeight.Normal,
        fontSize = 12.sp,
        lineHeight = 16.sp,
    ),
)
