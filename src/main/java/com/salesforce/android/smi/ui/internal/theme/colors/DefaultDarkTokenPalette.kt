package com.salesforce.android.smi.ui.internal.theme.colors

import androidx.compose.ui.graphics.Color

/**
 * Dark shades; the Grey30, Grey40 and Grey50 entries are partly transparent (alpha 0x99 or 0x80).
 */
internal object DefaultDarkTokenPalette {
    // Shades
    val White0 = Color(0xFFFFFFFF)
    val White10 = Color(0xFFECEBEA)
    val Grey10 = Color(0xFFC9C7C5)
    val Grey20 = Color(0xFFB0ADAB)
    val Grey30 = Color(0x99FFFFFF)
    val Grey40 = Color(0x80FFFFFF)
    val Grey50 = Color(0x80B0ADAB)
    val Grey55 = Color(0xFF66676B)
    val Grey60 = Color(0xFF3F3F3F)
    val Grey70 = Color(0xFF30373D)
    val Grey80 = Color(0xFF2B2826)
    val Black85 = Color(0xFF1A1B1E)
    val Black95 = Color(0xFF080707)
    val Black100 = Color(0xFF000000)
    val Blue10 = Color(0xFF6EC4FA)
    val Blue30 = Color(0xFF007ADD)
    /**
     * Shared with the light palette, so changing the light value also changes the dark one.
     */
    private val Blue40 = DefaultLightTokenPalette.Blue40
    val Blue80 = Color(0xFF16325C)
    val Red50 = Color(0xFFD4504C)
    val Yellow50 = Color(0xFFFFB75D)
    val Green50 = Color(0xFF4BCA81)
    private val Green60 = DefaultLightTokenPalette.Green60
    val Yellow30 = Color(0xFFFCC003)
    private val Yellow60 = DefaultLightTokenPalette.Yellow60
    private val Orange40 = DefaultLightTokenPalette.Orange40
}
