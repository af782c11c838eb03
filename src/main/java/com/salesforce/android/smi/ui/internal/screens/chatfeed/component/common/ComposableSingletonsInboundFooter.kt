package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.runtime.Composable
import java.util.Date

/**
 * Preview for inbound bubble footers.
 */
private val InboundFooterPreview = @Composable {
    // Date().time is read on each composition, so the shown time is the current time and changes
    // between renders.
    InboundFooter(
        text = "John Doe",
        timeSent = Date().time
    )
}

/**
 * Alternate preview for inbound bubble footers.
 */
private val InboundFooterAltPreview = @Composable {
    // Same as the plain preview except showDivider is true, so the two can be compared side by
    // side.
    InboundFooter(
        text = "John Doe",
        timeSent = Date().time,
        showDivider = true
    )
}
