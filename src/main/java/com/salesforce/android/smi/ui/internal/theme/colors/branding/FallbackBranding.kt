/*
 * Holds the background and confirmation colors for a fallback message, built either from shared
 * color tokens or, inside composition, from dedicated color resources.
 */
package com.salesforce.android.smi.ui.internal.theme.colors.branding

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorTokens

data class FallbackBranding(
    val background: Color,
    val confirmationText: Color,
    val confirmationButton: Color,
    val confirmationButtonText: Color,
) {
    /**
     * The confirmation button uses secondary with onSecondary text, the token paired for content
     * drawn on secondary. The confirmation text uses onSurface, and the background uses the
     * background token.
     */
    constructor(colorTokens: SMIColorTokens): this(
        background = colorTokens.background,
        confirmationText = colorTokens.onSurface,
        confirmationButton = colorTokens.secondary,
        confirmationButtonText = colorTokens.onSecondary,
    )

    companion object {
        @Composable
        fun defaultFallbackBranding(): FallbackBranding = FallbackBranding(
            background = colorResource(R.color.smi_fallback_message_background),
            confirmationText = colorResource(R.color.smi_fallback_message_confirmation_text),
            confirmationButton = colorResource(R.color.smi_fallback_message_confirmation_button),
            confirmationButtonText = colorResource(R.color.smi_fallback_message_confirmation_button_text)
        )
    }
}
