package com.obdario.base.ui.compose.patternlib.dividers

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2

/**
 * @param modifier to be applied to the divider line
 * @param color of the divider line
 * @param thickness thickness of the divider line
 * @param startIndent start offset of this line, no offset by default
 */
@Suppress("unused")
@Composable
fun SectionDivider(
    modifier: Modifier = Modifier,
    color: Color = ObdarioThemeV2.colors.dividerAlpha,
    thickness: Dp = 1.dp,
    startIndent: Dp = 0.dp
) {
    // Passed positionally, so the argument order must keep matching the material Divider
    // parameters.
    Divider(modifier, color, thickness, startIndent)
}
