/*
 * Renders a system message in the chat feed as one or two centered, themed text lines with
 * optional extra UI beneath them. The outer column takes the caller's modifier and stacks the
 * padded text column above `content`. Each line goes through `SystemText`, which sets a shared
 * text style before rendering the string as markdown.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.salesforce.android.smi.ui.internal.common.markdown.DefaultMarkdownRoot
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * Displays a system text message, such as a routing result.
 *
 * @param text The text to be shown.
 * @param modifier for modifying the root.
 * @param secondaryText text displayed below `text`
 * @param paddingValues padding applied around the texts.
 * @param content UI displayed below the texts.
 */
@Composable
internal fun SystemMessageTextEntry(
    text: String,
    modifier: Modifier = Modifier,
    secondaryText: String? = null,
    paddingValues: PaddingValues = PaddingValues(horizontal = SMIDimens.Padding.dp32, vertical = SMIDimens.Padding.dp8),
    content: (@Composable () -> Unit)? = {},
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier.fillMaxWidth()
    ) {
        // `paddingValues` applies only to this inner column, so `content` below is not inset by
        // it; spacedBy puts dp8 between primary and secondary text.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues = paddingValues),
            verticalArrangement = Arrangement.spacedBy(
                space = SMIDimens.Padding.dp8,
                alignment = Alignment.CenterVertically
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SystemText(text = text)
            if (secondaryText != null) {
                // Any non-null value is drawn, an empty string included.
                SystemText(text = secondaryText)
            }
        }
        // `content` defaults to an empty lambda, so it is skipped only when a caller passes null;
        // it sits outside the centered column, under the outer Start alignment.
        content?.invoke()
    }
}

@Composable
private fun SystemText(text: String) {
    // alpha 1f makes the separator colour fully opaque, so a branding colour at alpha 0.3 still
    // draws text at full strength.
    val style = MaterialTheme.typography.bodySmall.copy(
        color = MaterialTheme.branding.chatFeed.chatSeparator.copy(alpha = 1f),
        textAlign = TextAlign.Center
    )
    // The markdown is rendered inside a LocalTextStyle override rather than being handed the style
    // as an argument.
    CompositionLocalProvider(LocalTextStyle provides style) {
        DefaultMarkdownRoot(content = text)
    }
}
