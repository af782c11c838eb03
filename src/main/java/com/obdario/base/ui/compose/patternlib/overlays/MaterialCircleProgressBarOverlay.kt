/*
 * Shows a centred Material circular progress indicator in a box that covers all the space its
 * parent gives.
 */
package com.obdario.base.ui.compose.patternlib.overlays

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2

@Composable
fun MaterialCircleProgressBarOverlay(modifier: Modifier = Modifier) {
    // fillMaxSize is chained after the caller's modifier, so the box fills whatever space that
    // modifier leaves.
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Colour comes from ObdarioThemeV2, unlike the info box styles, which read ObdarioThemeV3.
        CircularProgressIndicator(color = ObdarioThemeV2.colors.primarySecondWhite)
    }
}
