package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Content shown in [PageBreakPreview].
 */
private val PageBreakContentPreview: @Composable RowScope.() -> Unit = {
    Text(
        text = "Test Text"
    )
}

/**
 * Preview for a page break with text content.
 */
private val PageBreakPreview = @Composable {
    // The content lambda has a RowScope receiver, so it is laid out inside a Row owned by
    // PageBreak.
    PageBreak(
        pageBreakContent = PageBreakContentPreview
    )
}
