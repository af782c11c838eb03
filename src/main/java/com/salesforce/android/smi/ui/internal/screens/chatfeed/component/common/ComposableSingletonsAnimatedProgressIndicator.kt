package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

/**
 * Content for [AnimatedProgressIndicatorPreview]: an animating progress indicator.
 */
private val AnimatedVisibilityContentPreview: @Composable AnimatedVisibilityScope.() -> Unit = {
    AnimatedProgressIndicator()
}

/**
 * Preview for a progress indicator shown inside a visible [AnimatedVisibility].
 */
private val AnimatedProgressIndicatorPreview = @Composable {
    // visible is fixed at true, so the content is composed at once and the enter animation plays
    // on first composition.
    AnimatedVisibility(
        visible = true,
        content = AnimatedVisibilityContentPreview
    )
}
