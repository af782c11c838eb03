/*
 * Holds a fixed set of sixteen text styles, each a TextStyle on the ObdarioSans family with its
 * own size, weight, line height and letter spacing, and any of which can be replaced through the
 * internal constructor. The styles are private constructor properties, so in this code only
 * equals, hashCode and toString read them. Together those three give the class value semantics:
 * two instances built with the same arguments compare equal, hash alike and print alike.
 */
package com.obdario.base.ui.compose.stylelib

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Immutable
class ObdarioTypography internal constructor(
    private val titleLarge: TextStyle = TextStyle(
        fontFamily = ObdarioSans,
        fontSize = 28.sp,
        fontWeight = FontWeight.Black,
        lineHeight = 30.sp,
        letterSpacing = 0.2.sp,
    ),
    private val titleMedium: TextStyle = TextStyle(
        fontFamily = ObdarioSans,
        fontSize = 24.sp,
        fontWeight = FontWeight.Black,
        lineHeight = 26.sp,
        letterSpacing = 0.2.sp,
    ),
    private val headingLarge: TextStyle = TextStyle(
        fontFamily = ObdarioSans,
        fontSize = 22.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 24.sp,
        letterSpacing = 0.1.sp,
    ),
    private val headingMedium: TextStyle = TextStyle(
        fontFamily = ObdarioSans,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 20.sp,
        letterSpacing = 0.1.sp,
    ),
    private val headingSmall: TextStyle = TextStyle(
        fontFamily = ObdarioSans,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 18.sp,
        letterSpacing = 0.1.sp
    ),
    private val paragraphLarge: TextStyle = TextStyle(
        fontFamily = ObdarioSans,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 20.sp,
        letterSpacing = 0.2.sp,
    ),
    private val paragraphStrongLarge: TextStyle = TextStyle(
        fontFamily = ObdarioSans,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 18.sp,
        letterSpacing = 0.1.sp,
    ),
    private val paragraphSmall: TextStyle = TextStyle(
        fontFamily = ObdarioSans,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 16.sp,
        letterSpacing = 0.2.sp,
    ),
    private val paragraphStrongSmall: TextStyle = TextStyle(
        fontFamily = ObdarioSans,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 16.sp,
        letterSpacing = 0.1.sp,
    ),
    private val priceMedium: TextStyle = TextStyle(
        fontFamily = ObdarioSans,
        fontSize = 18.sp,
        fontWeight = FontWeight.Black,
        lineHeight = 20.sp,
        letterSpacing = 0.2.sp,
    ),
    private val priceSmall: TextStyle = TextStyle(
        fontFamily = ObdarioSans,
        fontSize = 16.sp,
        fontWeight = FontWeight.Black,
        lineHeight = 18.sp,
        letterSpacing = 0.2.sp,
    ),
    private val tabBarDefault: TextStyle = TextStyle(
        fontFamily = ObdarioSans,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 14.sp,
        letterSpacing = 0.1.sp,
    ),
    private val tabBarSelected: TextStyle = TextStyle(
        fontFamily = ObdarioSans,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 14.sp,
        letterSpacing = 0.1.sp,
    ),
    private val fPlusNumber: TextStyle = TextStyle(
        fontFamily = ObdarioSans,
        fontSize = 32.sp,
        fontWeight = FontWeight.Light,
        lineHeight = 32.sp,
        letterSpacing = 3.sp,
    ),
    private val fPlusTier: TextStyle = TextStyle(
        fontFamily = ObdarioSans,
        fontSize = 22.sp,
        fontWeight = FontWeight.Light,
        lineHeight = 24.sp,
        letterSpacing = 0.2.sp,
    ),
    private val fPlusName: TextStyle = TextStyle(
        fontFamily = ObdarioSans,
        fontSize = 16.sp,
        fontWeight = FontWeight.Light,
        lineHeight = 16.sp,
        letterSpacing = 0.1.sp,
    ),
) {
    // Returns true at once for the same reference and false for any other type. It then compares
    // the sixteen styles one by one and stops at the first mismatch, relying on TextStyle's own
    // attribute-wise equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObdarioTypography) return false

        // The comparison order follows the constructor declaration order. Any style added to the
        // constructor must also be added here, in hashCode and in toString, or instances differing
        // only in that style would wrongly compare equal.
        if (titleLarge != other.titleLarge) return false
        if (titleMedium != other.titleMedium) return false
        if (headingLarge != other.headingLarge) return false
        if (headingMedium != other.headingMedium) return false
        if (headingSmall != other.headingSmall) return false
        if (paragraphLarge != other.paragraphLarge) return false
        if (paragraphStrongLarge != other.paragraphStrongLarge) return false
        if (paragraphSmall != other.paragraphSmall) return false
        if (paragraphStrongSmall != other.paragraphStrongSmall) return false
        if (priceMedium != other.priceMedium) return false
        if (priceSmall != other.priceSmall) return false
        if (tabBarDefault != other.tabBarDefault) return false
        if (tabBarSelected != other.tabBarSelected) return false
        if (fPlusNumber != other.fPlusNumber) return false
        if (fPlusTier != other.fPlusTier) return false
        if (fPlusName != other.fPlusName) return false

        return true
    }

    // Folds each style's hash into a running total with the usual multiplier of 31, in the same
    // order as equals. Because every field compared in equals is folded in, equal instances always
    // produce equal hashes. With two styles hashing to a and b the result would be 31 * a + b. Int
    // overflow simply wraps around, which is harmless for hashing.
    override fun hashCode(): Int {
        var result = titleLarge.hashCode()
        result = 31 * result + titleMedium.hashCode()
        result = 31 * result + headingLarge.hashCode()
        result = 31 * result + headingMedium.hashCode()
        result = 31 * result + headingSmall.hashCode()
        result = 31 * result + paragraphLarge.hashCode()
        result = 31 * result + paragraphStrongLarge.hashCode()
        result = 31 * result + paragraphSmall.hashCode()
        result = 31 * result + paragraphStrongSmall.hashCode()
        result = 31 * result + priceMedium.hashCode()
        result = 31 * result + priceSmall.hashCode()
        result = 31 * result + tabBarDefault.hashCode()
        result = 31 * result + tabBarSelected.hashCode()
        result = 31 * result + fPlusNumber.hashCode()
        result = 31 * result + fPlusTier.hashCode()
        result = 31 * result + fPlusName.hashCode()

        return result
    }

    // Builds a string of the form ObdarioTypography(titleLarge=..., ..., fPlusName=...). Every
    // style appears as name=value in constructor order, separated by commas, using TextStyle's own
    // string form.
    override fun toString(): String =
        "ObdarioTypography(" +
            "titleLarge=$titleLarge, " +
            "titleMedium=$titleMedium, " +
            "headingLarge=$headingLarge, " +
            "headingMedium=$headingMedium, " +
            "headingSmall=$headingSmall, " +
            "paragraphLarge=$paragraphLarge, " +
            "paragraphStrongLarge=$paragraphStrongLarge, " +
            "paragraphSmall=$paragraphSmall, " +
            "paragraphStrongSmall=$paragraphStrongSmall, " +
            "priceMedium=$priceMedium, " +
            "priceSmall=$priceSmall, " +
            "tabBarDefault=$tabBarDefault, " +
            "tabBarSelected=$tabBarSelected, " +
            "fPlusNumber=$fPlusNumber, " +
            "fPlusTier=$fPlusTier, " +
            "fPlusName=$fPlusName" +
            ")"
}
