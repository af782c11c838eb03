/*
 * Renders one text chat entry as a message bubble whose body is markdown, with optional inline
 * citation markers and a footer of citation links. The sent flag sets the bubble's side and picks
 * the branded sent or received text color, which reaches the markdown through the local text
 * style. Citation markers are inserted into the text before rendering. Footer link taps are opened
 * with the platform URI handler captured before the bubble is built.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationContent
import com.salesforce.android.smi.ui.internal.common.component.LocalViewComponents
import com.salesforce.android.smi.ui.internal.common.domain.extensions.insertInlineCitations
import com.salesforce.android.smi.ui.internal.common.markdown.MarkdownRoot
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.CitationFooter
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
internal fun TextEntry(
    isSent: Boolean,
    entryId: String,
    text: String,
    citationContent: CitationContent? = null,
    contentDescription: String? = null
) {
    // With no content description accessibility services read out the rendered markdown of the
    // bubble.
    val contentDescriptionModifier = if (contentDescription != null) {
        Modifier.semantics {
            this.contentDescription = contentDescription
        }
    } else {
        Modifier
    }

    // Read here in composable scope because the footer's click lambda runs outside composition and
    // cannot read a composition local itself.
    val uriHandler = LocalUriHandler.current

    MessageBubble(
        isLocal = isSent,
        entryId = entryId,
        modifier = Modifier.then(contentDescriptionModifier),
    ) {
        val textColor = if (isSent) {
            MaterialTheme.branding.chatFeed.sentBubbleText
        } else {
            MaterialTheme.branding.chatFeed.receivedBubbleText
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Text composables inside that use the local text style default to bodyMedium in the
            // bubble's color, so sent and received bubbles differ only by color here.
            CompositionLocalProvider(
                LocalTextStyle provides MaterialTheme.typography.bodyMedium.copy(color = textColor),
            ) {
                // Inline citation markers are added when citation content is present
                val processedText = citationContent?.insertInlineCitations(text) ?: text

                // The wrapper gets the raw text, not processedText, so it never sees the inserted
                // citation markers.
                LocalViewComponents.current.MarkdownContent(text) {
                    MarkdownRoot(
                        content = processedText,
                        isSent = isSent
                    )
                }
            }

            // With an empty citation list no footer is shown, although the marker step above still
            // runs whenever citationContent is non-null.
            if (citationContent != null && citationContent.citations.isNotEmpty()) {
                CitationFooter(citationContent) { url ->
                    uriHandler.openUri(url)
                }
            }
        }
    }
}
