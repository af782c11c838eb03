/*
 * Builds the app's sans-serif font family from bundled font resources, with an upright and an
 * italic file for each of six weights.
 */
package com.obdario.base.ui.compose.stylelib

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import com.obdario.resources.R

/**
 * Compose picks the listed font that best matches a text style's weight and style, using CSS-like
 * rules, so SemiBold (600), which is not listed, resolves to Bold. Being internal, it is visible
 * only inside this module.
 */
internal val ObdarioSans = FontFamily(
    Font(R.font.obdario_sans_thin, FontWeight.Thin),
    Font(R.font.obdario_sans_thin_italic, FontWeight.Thin, FontStyle.Italic),
    Font(R.font.obdario_sans_light, FontWeight.Light),
    Font(R.font.obdario_sans_light_italic, FontWeight.Light, FontStyle.Italic),
    Font(R.font.obdario_sans_regular, FontWeight.Normal),
    Font(R.font.obdario_sans_italic, FontWeight.Normal, FontStyle.Italic),
    Font(R.font.obdario_sans_medium, FontWeight.Medium),
    Font(R.font.obdario_sans_medium_italic, FontWeight.Medium, FontStyle.Italic),
    Font(R.font.obdario_sans_bold, FontWeight.Bold),
    Font(R.font.obdario_sans_bold_italic, FontWeight.Bold, FontStyle.Italic),
    Font(R.font.obdario_sans_black, FontWeight.Black),
    Font(R.font.obdario_sans_black_italic, FontWeight.Black, FontStyle.Italic)
)
