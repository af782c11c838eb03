/*
 * Bundles a theme's colors into one immutable value whose constructor defaults come from
 * package-level color constants, so a caller overrides only the entries it passes. Because it is a
 * plain class, equality, hashing and text output are written by hand. Each of those three methods
 * walks the same 28 properties, private ones included, so two sets differing only in a private
 * color are unequal. When a property is added or removed, all three methods must be updated to
 * match the constructor list.
 */
package com.obdario.base.ui.compose.stylelib

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
@Deprecated("")
class ObdarioDefaultColors(
    val primaryFirstNordicBlue900: Color = nordicBlue900,
    val primarySecondWhite: Color = white,
    val supportingNordicBlue400: Color = nordicBlue400,
    val supportingNordicBlue300: Color = nordicBlue300,
    val supportingNordicBlue100: Color = nordicBlue100,
    val supportingNordicBlue50: Color = nordicBlue50,
    val supportingNordicBlue25: Color = nordicBlue25,
    private val componentHeather700: Color = heather700,
    private val statusSuccess500: Color = success500,
    val errorError900: Color = error900,
    val error50: Color = com.obdario.base.ui.compose.stylelib.error50,
    val alert: Color = alert200,
    private val disabledGrayscale100: Color = grayscale100,
    val disabledGrayscale200: Color = grayscale200,
    val disabledGrayscale500: Color = grayscale500,
    val disabledGrayscale600: Color = grayscale600,
    val bottomSheetScrim: Color = whiteOpacity60,
    val progressOverlayColor: Color = whiteOpacity70,
    val dividerAlpha: Color = com.obdario.base.ui.compose.stylelib.dividerAlpha,
    val transparent: Color = com.obdario.base.ui.compose.stylelib.transparent,
    val surfaceWhiteGrey: Color = com.obdario.base.ui.compose.stylelib.surfaceWhiteGrey,
    val textPrimary: Color = nordicBlue900,
    private val textReversed: Color = white,
    private val iconPrimary: Color = nordicBlue900,
    private val iconReversed: Color = white,
    val surfaceSecondary: Color = com.obdario.base.ui.compose.stylelib.dividerAlpha,
    private val surfaceContrast: Color = nordicBlue900,
    private val borderPrimary: Color = nordicBlue50,
) {
    // Compares every constructor property in declaration order and returns at the first mismatch;
    // each Color comparison is a comparison of its packed value.
    override fun equals(other: Any?): Boolean {
        // The same reference skips all 28 property comparisons.
        if (this === other) return true
        // Null or any other type is never equal.
        if (other !is ObdarioDefaultColors) return false

        if (primaryFirstNordicBlue900 != other.primaryFirstNordicBlue900) return false
        if (primarySecondWhite != other.primarySecondWhite) return false
        if (supportingNordicBlue400 != other.supportingNordicBlue400) return false
        if (supportingNordicBlue300 != other.supportingNordicBlue300) return false
        if (supportingNordicBlue100 != other.supportingNordicBlue100) return false
        if (supportingNordicBlue50 != other.supportingNordicBlue50) return false
        if (supportingNordicBlue25 != other.supportingNordicBlue25) return false
        if (componentHeather700 != other.componentHeather700) return false
        if (statusSuccess500 != other.statusSuccess500) return false
        if (errorError900 != other.errorError900) return false
        if (error50 != other.error50) return false
        if (alert != other.alert) return false
        if (disabledGrayscale100 != other.disabledGrayscale100) return false
        if (disabledGrayscale200 != other.disabledGrayscale200) return false
        if (disabledGrayscale500 != other.disabledGrayscale500) return false
        if (disabledGrayscale600 != other.disabledGrayscale600) return false
        if (bottomSheetScrim != other.bottomSheetScrim) return false
        if (progressOverlayColor != other.progressOverlayColor) return false
        if (dividerAlpha != other.dividerAlpha) return false
        if (transparent != other.transparent) return false
        if (surfaceWhiteGrey != other.surfaceWhiteGrey) return false
        if (textPrimary != other.textPrimary) return false
        if (textReversed != other.textReversed) return false
        if (iconPrimary != other.iconPrimary) return false
        if (iconReversed != other.iconReversed) return false
        // surfaceSecondary is checked on its own even though it shares a default with
        // dividerAlpha, because either can be overridden independently.
        if (surfaceSecondary != other.surfaceSecondary) return false
        if (surfaceContrast != other.surfaceContrast) return false
        if (borderPrimary != other.borderPrimary) return false

        // Reached only when all 28 properties match.
        return true
    }

    // Folds the property hashes with the multiply-by-31 scheme, in the same order as equals, so
    // equal instances always produce the same hash. Int overflow wraps around, which does no harm
    // to a hash.
    override fun hashCode(): Int {
        // This seeds the hash from the first property; with hashes h1 and h2, the next step gives
        // 31*h1 + h2.
        var result = primaryFirstNordicBlue900.hashCode()
        result = 31 * result + primarySecondWhite.hashCode()
        result = 31 * result + supportingNordicBlue400.hashCode()
        result = 31 * result + supportingNordicBlue300.hashCode()
        result = 31 * result + supportingNordicBlue100.hashCode()
        result = 31 * result + supportingNordicBlue50.hashCode()
        result = 31 * result + supportingNordicBlue25.hashCode()
        result = 31 * result + componentHeather700.hashCode()
        result = 31 * result + statusSuccess500.hashCode()
        result = 31 * result + errorError900.hashCode()
        result = 31 * result + error50.hashCode()
        result = 31 * result + alert.hashCode()
        result = 31 * result + disabledGrayscale100.hashCode()
        result = 31 * result + disabledGrayscale200.hashCode()
        result = 31 * result + disabledGrayscale500.hashCode()
        result = 31 * result + disabledGrayscale600.hashCode()
        result = 31 * result + bottomSheetScrim.hashCode()
        result = 31 * result + progressOverlayColor.hashCode()
        result = 31 * result + dividerAlpha.hashCode()
        result = 31 * result + transparent.hashCode()
        result = 31 * result + surfaceWhiteGrey.hashCode()
        result = 31 * result + textPrimary.hashCode()
        result = 31 * result + textReversed.hashCode()
        result = 31 * result + iconPrimary.hashCode()
        result = 31 * result + iconReversed.hashCode()
        result = 31 * result + surfaceSecondary.hashCode()
        result = 31 * result + surfaceContrast.hashCode()
        result = 31 * result + borderPrimary.hashCode()
        // The result depends on property order, so two sets with the same colors in swapped roles
        // usually hash differently.
        return result
    }

    // Lists all 28 properties by name, private ones included, each printed through Color's own
    // toString.
    override fun toString(): String {
        return "ObdarioDefaultColors(primaryFirstNordicBlue900=$primaryFirstNordicBlue900, primarySecondWhite=$primarySecondWhite, supportingNordicBlue400=$supportingNordicBlue400, supportingNordicBlue300=$supportingNordicBlue300, supportingNordicBlue100=$supportingNordicBlue100, supportingNordicBlue50=$supportingNordicBlue50, supportingNordicBlue25=$supportingNordicBlue25, componentHeather700=$componentHeather700, statusSuccess500=$statusSuccess500, errorError900=$errorError900, error50=$error50, alert=$alert, disabledGrayscale100=$disabledGrayscale100, disabledGrayscale200=$disabledGrayscale200, disabledGrayscale500=$disabledGrayscale500, disabledGrayscale600=$disabledGrayscale600, bottomSheetScrim=$bottomSheetScrim, progressOverlayColor=$progressOverlayColor, dividerAlpha=$dividerAlpha, transparent=$transparent, surfaceWhiteGrey=$surfaceWhiteGrey, textPrimary=$textPrimary, textReversed=$textReversed, iconPrimary=$iconPrimary, iconReversed=$iconReversed, surfaceSecondary=$surfaceSecondary, surfaceContrast=$surfaceContrast, borderPrimary=$borderPrimary)"
    }
}
