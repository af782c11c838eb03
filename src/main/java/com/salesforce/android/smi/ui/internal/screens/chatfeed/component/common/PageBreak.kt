/*
 * Draws a full-width row in which caller-supplied content sits centred between two horizontal
 * divider lines that stretch to fill the remaining width. PageBreak lays out the row, and
 * PageDivider supplies each line with themed defaults.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
fun PageBreak(
    content: @Composable RowScope.() -> Unit,
) {
    // Children are spaced 8 dp apart, so each divider keeps that gap from the inner content.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both dividers get weight 1, so they split the leftover width equally and keep the
        // content centred.
        PageDivider(Modifier.weight(1f))
        Row(
            horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp4, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Items the caller emits are spaced 4 dp apart inside their own row.
            content()
        }
        PageDivider(Modifier.weight(1f))
    }
}

/**
 * Horizontal separator drawn on either side of the page break content.
 */
@Composable
fun PageDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = SMIDimens.Stroke.dp1,
    color: Color = MaterialTheme.branding.chatFeed.chatSeparator,
) {
    HorizontalDivider(
        modifier = modifier,
        thickness = thickness,
        color = color
    )
}
