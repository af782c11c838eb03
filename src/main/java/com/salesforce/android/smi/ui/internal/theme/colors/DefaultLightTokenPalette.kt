package com.salesforce.android.smi.ui.internal.theme.colors

import androidx.compose.ui.graphics.Color

/**
 * Default light scheme color tokens. These colors represent raw color tokens.
 */
internal object DefaultLightTokenPalette {
    // shades
    val White0 = Color(0xFFFFFFFF)
    val White10 = Color(0xFFFAFAF9)
    val White20 = Color(0xFFF3F2F2)
    val White30 = Color(0xFFDDDBDA)
    val White40 = Color(0xFFCED0D2)
    val Grey20 = Color(0xFFB3B3B3)
    val Grey30 = Color(0xFF706E6B)
    /**
     * The Grey30 color at 50% alpha (0x80).
     */
    val Grey50 = Color(0x80706E6B)
    val Grey80 = Color(0xFF2B2826)
    val Black100 = Color(0xFF000000)
    val Blue10 = Color(0xFFEDF4FF)
    val Blue20 = Color(0xFF0070D2)
    val Blue40 = Color(0xFF107CAD)
    val Blue50 = Color(0xFF014485)
    val Blue80 = Color(0xFF062680)
    val Purple20 = Color(0xFF7F8CED)
    val Red50 = Color(0xFFA61A14)
    val Green20 = Color(0xFF06A59A)
    val Green50 = Color(0xFF04844B)
    val Green60 = Color(0xFF2E844A)
    val Yellow30 = Color(0xFFFCC003)
    val Yellow50 = Color(0xFFFFB75D)
    val Yellow60 = Color(0xFFE4A201)
    val Orange40 = Color(0xFFF38303)
}
