/*
 * Shows a pre-chat field's validation message as small text, drawn only when the caller sets
 * showError and the error type maps to a message.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.TextUnit

import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.screens.prechat.util.mapToString
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * The label is never shown on screen and feeds only the spoken description; color and size default
 * to the branded pre-chat error color and the theme's small label size.
 */
@Composable
internal fun PreChatValidationError(
    modifier: Modifier = Modifier,
    showError: Boolean = false,
    validationError: PreChatErrorType,
    label: String,
    color: Color = MaterialTheme.branding.preChat.prechatError,
    fontSize: TextUnit = MaterialTheme.typography.labelSmall.fontSize,
) {

    if (showError) {
        // A null mapping draws nothing, even when showError is true.
        validationError.mapToString()?.let { errorMessageString ->
            val accessibilityDescription = stringResource(
                R.string.smi_pre_chat_error_accessibility,
                label,
                errorMessageString
            )
            Text(
                text = errorMessageString,
                modifier = modifier.semantics {
                    // Screen readers announce the resource string built from the label and message
                    // instead of the bare message text.
                    this.contentDescription = accessibilityDescription
                },
                color = color,
                fontSize = fontSize,
            )
        }
    }
}
