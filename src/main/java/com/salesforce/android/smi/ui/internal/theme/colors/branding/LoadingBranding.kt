/*
 * Holds the colors for the loading screen's placeholder bubbles, avatar, text and input field,
 * built either from shared color tokens or, inside composition, from dedicated color resources.
 */
package com.salesforce.android.smi.ui.internal.theme.colors.branding

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorTokens

data class LoadingBranding(
    val textPlaceholder: Color,
    val sentBubbleBackground: Color,
    val receivedBubbleBackground: Color,
    val avatar: Color,
    val background: Color,
    val inputTextPlaceholder: Color,
) {
    /**
     * Text placeholder, sent bubble and input placeholder all share surfaceSecondary, and received
     * bubble and avatar share onBackground. On this path, sent and received bubbles differ only by
     * those two tokens.
     */
    constructor(colorTokens: SMIColorTokens) : this(
        textPlaceholder = colorTokens.surfaceSecondary,
        sentBubbleBackground = colorTokens.surfaceSecondary,
        receivedBubbleBackground = colorTokens.onBackground,
        avatar = colorTokens.onBackground,
        background = colorTokens.background,
        inputTextPlaceholder = colorTokens.surfaceSecondary,
    )

    companion object {
        // colorResource needs a composition, so this can only be called from a composable.
        @Composable
        fun defaultLoadingBranding(): LoadingBranding = LoadingBranding(
            textPlaceholder = colorResource(R.color.smi_loading_screen_text_placeholder),
            sentBubbleBackground = colorResource(R.color.smi_loading_screen_sent_bubble_background),
            receivedBubbleBackground = colorResource(R.color.smi_loading_screen_received_bubble_background),
            avatar = colorResource(R.color.smi_loading_screen_avatar),
            background = colorResource(R.color.smi_loading_screen_background),
            inputTextPlaceholder = colorResource(R.color.smi_loading_screen_input_text_placeholder),
        )
    }
}
