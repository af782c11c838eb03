/*
 * Supplies a reusable composable lambda that places the section divider in a 100 by 10 dp box.
 */
package com.obdario.base.ui.compose.patternlib.dividers

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Section divider centered in a small fixed-size box
internal val sectionDividerPreviewContent: @Composable () -> Unit = {
    Box(modifier = Modifier.size(width = 100.dp, height = 10.dp)) {
        // The divider keeps its theme color, 1 dp thickness and zero indent defaults, so only its
        // centered placement is set here.
        SectionDivider(modifier = Modifier.align(Alignment.Center))
    }
}
