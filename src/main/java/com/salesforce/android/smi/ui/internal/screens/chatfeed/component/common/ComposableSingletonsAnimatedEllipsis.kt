package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.runtime.Composable

/**
 * Preview content for [AnimatedEllipsis] with its default arguments.
 */
private val AnimatedEllipsisPreview = @Composable {
    // Nothing is passed, so this shows the ellipsis with its default arguments.
    AnimatedEllipsis()
}
