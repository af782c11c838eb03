/*
 * Holds the dark scheme's raw colors as fixed Compose Color values in one object; most are defined
 * here, while four are copied from the light palette.
 */
package com.salesforce.android.smi.ui.internal.theme.colors

import androidx.compose.ui.graphics.Color

internal object DefaultDarkTokenPalette {
    // Shades
    val white0 = Color(0xFFFFFFFF)
    val white10 = Color(0xFFECEBEA)
    val grey10 = Color(0xFFC9C7C5)
    val grey20 = Color(0xFFB0ADAB)
    /**
     * grey30, grey40 and grey50 carry an alpha byte below FF, so they blend with whatever is drawn
     * beneath them.
     */
    val grey30 = Color(0x99FFFFFF)
    val grey40 = Color(0x80FFFFFF)
    val grey50 = Color(0x80B0ADAB)
    val grey55 = Color(0xFF66676B)
    val grey60 = Color(0xFF3F3F3F)
    val grey70 = Color(0xFF30373D)
    val grey80 = Color(0xFF2B2826)
    val black85 = Color(0xFF1A1B1E)
    val black95 = Color(0xFF080707)
    val black100 = Color(0xFF000000)
    val blue10 = Color(0xFF6EC4FA)
    val blue30 = Color(0xFF007ADD)
    /**
     * Private, so only this object can read these borrowed light values.
     */
    private val blue40 = DefaultLightTokenPalette.blue40
    val blue80 = Color(0xFF16325C)
    val red50 = Color(0xFFD4504C)
    val yellow50 = Color(0xFFFFB75D)
    val green50 = Color(0xFF4BCA81)
    private val green60 = DefaultLightTokenPalette.green60
    val yellow30 = Color(0xFFFCC003)
    private val yellow60 = DefaultLightTokenPalette.yellow60
    private val orange40 = DefaultLightTokenPalette.orange40
}
