package com.obdario.base.ui.compose.patternlib.common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Composable component that creates a vertical space with specified dimensions.
 * This is a wrapper around Spacer.
 */
@Composable
fun VerticalSpacer(height: Dp) {
    // Width is left at zero, so this adds no space inside a Row.
    Spacer(modifier = Modifier.height(height))
}

/**
 * Composable component that creates a horizontal space with specified dimensions.
 * This is a wrapper around Spacer.
 */
@Composable
fun HorizontalSpacer(width: Dp) {
    // Height is left at zero, so this adds no space inside a Column.
    Spacer(modifier = Modifier.width(width))
}
