/*
 * Holds a chat bubble's colors. Only the container, content and outline-highlight colors are
 * required. The other colors default to the container or content color, and the leading outline
 * falls back to the outline color.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.ui.graphics.Color

internal data class BubbleColors(
    val containerColor: Color,
    val contentColor: Color,
    private val disabledContainerColor: Color = containerColor,
    private val disabledContentColor: Color = contentColor,
    val containerOutlineColor: Color = containerColor,
    private val containerLeadingColor: Color = contentColor,
    private val containerLeadingOutlineColor: Color = containerOutlineColor,
    val containerOutlineHighlightColor: Color,
)
