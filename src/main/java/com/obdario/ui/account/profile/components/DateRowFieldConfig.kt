/*
 * Groups a date row field's colors, typography and error state, and by default shows no error and
 * no message.
 */
package com.obdario.ui.account.profile.components

import com.obdario.base.ui.compose.stylelib.ObdarioDefaultColors
import com.obdario.base.ui.compose.stylelib.ObdarioTypographyV2

data class DateRowFieldConfig(
    val colors: ObdarioDefaultColors,
    val typo: ObdarioTypographyV2,
    val isError: Boolean = false,
    val errorMessage: String? = null
)
