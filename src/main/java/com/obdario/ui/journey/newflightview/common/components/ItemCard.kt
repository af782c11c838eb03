/*
 * Wraps caller content in a full-width column with small rounded corners on the primary surface
 * color, with children stacked from the top-start.
 */
package com.obdario.ui.journey.newflightview.common.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3

@Composable
fun ItemCard(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    // The fixed chain runs first, so the 16dp vertical padding sits outside the clipped background
    // as spacing between cards. Anything in the caller's modifier, such as padding, applies inside
    // the rounded surface.
    Column(
        modifier = Modifier
            .padding(vertical = 16.dp)
            .clip(ObdarioThemeV3.shapes.roundedCornerSmall)
            .background(ObdarioThemeV3.colors.surfacePrimary)
            .fillMaxWidth()
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = content,
    )
}
