package com.obdario.base.ui.compose.patternlib.appbar

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The colors of a collapsing top app bar; the container moves from [containerColor] to
 * [scrolledContainerColor] as the bar collapses.
 */
@Immutable
data class CollapsingTopAppBarColors(
    val containerColor: Color,
    val scrolledContainerColor: Color,
    val navigationIconContentColor: Color,
    val titleContentColor: Color,
    val actionIconContentColor: Color,
)
