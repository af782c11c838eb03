/*
 * Bundles the passport screen's colours, typography and inner padding into one value that can be
 * passed as a single argument.
 */
package com.obdario.ui.account.profile.screen

import androidx.compose.foundation.layout.PaddingValues
import com.obdario.base.ui.compose.stylelib.ObdarioDefaultColors
import com.obdario.base.ui.compose.stylelib.ObdarioTypographyV2

data class PassportScreenConfig(
    val colors: ObdarioDefaultColors,
    val typo: ObdarioTypographyV2,
    val innerPadding: PaddingValues
)
