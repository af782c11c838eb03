/*
 * Renders a choices-format conversation entry as a message bubble. The bubble shows the message as
 * markdown, then either a fixed "Selection made." line or a list of tappable options with an
 * optional cancel link. ChoicesExperienceTypeEntry picks that state from whether onOptionSelected
 * is null and whether the entry has any options. It hands the options, the bubble text colour and
 * the callback to RenderOptions, which reports each tap back through that same callback. Colours
 * follow isSent, so sent and received entries use different branding.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.ui.internal.common.component.LocalViewComponents
import com.salesforce.android.smi.ui.internal.common.markdown.MarkdownRoot
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * With a non-null callback but an empty optionItems list, only the markdown is shown: no divider,
 * no options and no cancel link, because the cancel link sits inside the options branch.
 */
@Composable
fun ChoicesExperienceTypeEntry(
    isSent: Boolean,
    entryId: String,
    content: ChoicesFormat.ExperienceTypeFormat,
    onOptionSelected: ((OptionItem) -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
) {
    MessageBubble(
        modifier = Modifier.semantics(mergeDescendants = false) {
            // A null message gives an empty description. mergeDescendants = false leaves the
            // children's own semantics separate from the bubble's.
            contentDescription = content.message ?: ""
        },
        isLocal = isSent,
        entryId = entryId,
    ) {
        // Computed once and reused for the body text, both dividers (at 20% alpha) and the options
        // heading, so all of them follow the sent or received branding together.
        val textColor = if (isSent) {
            MaterialTheme.branding.chatFeed.sentBubbleText
        } else {
            MaterialTheme.branding.chatFeed.receivedBubbleText
        }

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Makes bodyMedium in the bubble text colour the default style for whatever the
            // markdown component draws inside this block.
            CompositionLocalProvider(
                LocalTextStyle provides MaterialTheme.typography.bodyMedium.copy(
                    color = textColor
                )
            ) {
                // Passes the raw message to the provided MarkdownContent, with MarkdownRoot as the
                // content lambda. A null message becomes an empty string in both places.
                LocalViewComponents.current.MarkdownContent(content.message ?: "") {
                    MarkdownRoot(
                        content = content.message ?: "",
                        isSent = isSent
                    )
                }
            }

            // Without a selection callback the choice has already been made
            if (onOptionSelected == null) {
                Text("Selection made.")
            } else if (content.optionItems.isNotEmpty()) {
                Spacer(modifier = Modifier.height(SMIDimens.Padding.dp8))
                HorizontalDivider(color = textColor.copy(alpha = 0.2f))
                Spacer(modifier = Modifier.height(SMIDimens.Padding.dp8))
                RenderOptions(content.optionItems, textColor, onOptionSelected)
                // Appears only when onCancel is given and there is at least one option. It is
                // drawn in the theme's error colour rather than the bubble text colour.
                onCancel?.let { cancelFun ->
                    Spacer(modifier = Modifier.height(SMIDimens.Padding.dp8))
                    HorizontalDivider(color = textColor.copy(alpha = 0.2f))
                    Spacer(modifier = Modifier.height(SMIDimens.Padding.dp8))
                    Text(
                        text = "Cancel",
                        modifier = Modifier.clickable(onClick = cancelFun),
                        style = MaterialTheme.typography.bodyMedium,
                        fontWeight = FontWeight.Medium,
                        color = MaterialTheme.colorScheme.error
                    )
                }
            }
        }
    }
}

/**
 * Lists each option by its optionId under a bold heading in the bubble colour. Tapping an option
 * calls onOptionSelected with that exact item.
 */
@Composable
private fun RenderOptions(
    options: List<OptionItem>,
    color: Color,
    onOptionSelected: (OptionItem) -> Unit
) {
    Column(
        modifier = Modifier
            .padding(top = SMIDimens.Padding.dp4),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "Options:",
            style = MaterialTheme.typography.bodyMedium,
            fontWeight = FontWeight.Bold,
            color = color
        )

        // A 4dp spacer goes before every option, so the gap under the heading matches the gaps
        // between options.
        options.forEach { option ->
            Spacer(modifier = Modifier.height(SMIDimens.Padding.dp4))
            Text(
                text = option.optionId,
                modifier = Modifier.clickable { onOptionSelected(option) },
                style = MaterialTheme.typography.bodyMedium,
                fontWeight = FontWeight.Medium,
                color = MaterialTheme.colorScheme.primary,
            )
        }
    }
}
