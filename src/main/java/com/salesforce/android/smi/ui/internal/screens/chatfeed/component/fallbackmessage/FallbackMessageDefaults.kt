package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.fallbackmessage

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

import com.salesforce.android.smi.ui.internal.theme.getBranding

/**
 * Default values and styling for the fallback message dialog.
 */
internal object FallbackMessageDefaults {

    /**
     * The default colors for the fallback message dialog.
     */
    @Composable
    fun defaultColors(): FallbackMessageColors = FallbackMessageColors(
        containerColor = getBranding(MaterialTheme).fallback.background,
        contentColor = getBranding(MaterialTheme).fallback.confirmationText,
        leaveButtonColors = ButtonColors(
            containerColor = getBranding(MaterialTheme).fallback.confirmationButton,
            contentColor = getBranding(MaterialTheme).fallback.confirmationButtonText,
            disabledContainerColor = Color.Unspecified,
            disabledContentColor = Color.Unspecified,
        ),
    )

    /**
     * The default text style for the fallback message dialog.
     */
    @Composable
    fun defaultTextStyle(): TextStyle = MaterialTheme.typography.titleMedium
}
