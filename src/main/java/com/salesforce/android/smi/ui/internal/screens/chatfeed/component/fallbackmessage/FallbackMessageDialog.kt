/*
 * Shows a full-screen panel with a fallback message rendered as centered markdown above a close
 * button. The function reads the view components from the composition and hands the text and a
 * default markdown renderer to their MarkdownContent. It wires the close button to the same
 * onDismiss callback used when there is no text. Colors come from a FallbackMessageColors
 * parameter, which defaults to FallbackMessageDefaults.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.fallbackmessage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.component.ActionButton
import com.salesforce.android.smi.ui.internal.common.component.LocalViewComponents
import com.salesforce.android.smi.ui.internal.common.markdown.DefaultMarkdownRoot
import com.salesforce.android.smi.ui.internal.theme.SMIDimens

@Composable
internal fun FallbackMessageDialog(
    modifier: Modifier = Modifier,
    text: String?,
    onDismiss: () -> Unit,
    fallbackMessageColors: FallbackMessageColors = FallbackMessageDefaults.defaultColors()
) {
    /**
     * The modal view of a fallback message.
     *
     * @param text The markdown text to show in the modal
     * @param onDismiss Function to be run when the dialog closes
     */

    val viewComponents = LocalViewComponents.current


    // With null text, each composition calls onDismiss and returns before emitting any layout, so
    // nothing is drawn.
    if (text == null) {
        onDismiss()
        return
    }
    Column(
        modifier = modifier
            .background(fallbackMessageColors.containerColor)
            .padding(SMIDimens.Padding.dp16)
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // weight(1f) gives this box all the height the button leaves free. This keeps the button
        // at the bottom and centers the message in the space above it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.Center,
        ) {
            viewComponents.MarkdownContent(text) {
                val defaultCopy = FallbackMessageDefaults.defaultTextStyle()
                // Overrides the default style's color and alignment so the markdown root inherits
                // the content color and centered text.
                CompositionLocalProvider(
                    LocalTextStyle provides defaultCopy.copy(
                        color = fallbackMessageColors.contentColor,
                        textAlign = TextAlign.Center
                    )
                ) {
                    DefaultMarkdownRoot(content = text)
                }
            }
        }

        // The button gets the plain default text style, without the message's color or centering.
        ActionButton(
            text = stringResource(R.string.smi_fallback_message_close_button),
            colors = fallbackMessageColors.leaveButtonColors,
            textStyle = FallbackMessageDefaults.defaultTextStyle(),
            onClick = onDismiss
        )
    }
}
