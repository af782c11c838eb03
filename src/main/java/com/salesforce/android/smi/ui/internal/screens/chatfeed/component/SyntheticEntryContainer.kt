/*
 * Draws the non-message chat-feed rows: a pre-chat receipt and a date break.
 * SyntheticEntryContainer passes a clickable, full-width row builder to RenderEntryType.
 * RenderEntryType calls that builder only for these two entry types, and logs any other type
 * without drawing it. A tap runs entryClickAction, which navigates only for pre-chat receipts.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.DateBreakEntry
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.navigation.PreChatMode

import java.util.logging.Level
import java.util.logging.Logger

private val logger = Logger.getLogger("SyntheticEntryContainer")

@Composable
internal fun SyntheticEntryContainer(
    entry: ChatFeedEntry,
    navigateToPreChat: (PreChatMode) -> Unit
) {
    RenderEntryType(entry) { content ->
        val interactionSource = remember { MutableInteractionSource() }
        // Keyed on entry and navigateToPreChat, so the same click handler survives recomposition
        // until either of them changes.
        val clickAction = remember(entry, navigateToPreChat) { { entryClickAction(entry, navigateToPreChat) } }
        Row(
            modifier = Modifier
                .clickable(interactionSource = interactionSource, indication = null, onClick = clickAction)
                .fillMaxWidth()
                .padding(vertical = SMIDimens.Padding.dp8),
            horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.Bottom
        ) {
            content()
        }
    }
}

@Composable
private fun RenderEntryType(
    entry: ChatFeedEntry,
    function: @Composable (@Composable () -> Unit) -> Unit
) {
    when (entry) {
        is ChatFeedEntry.PreChatReceiptModel -> {
            // The content is empty, so the receipt row draws nothing visible but still takes taps.
            function {
            }
        }
        is ChatFeedEntry.DateBreakModel -> {
            function {
                DateBreakEntry(entry.timestamp)
            }
        }
        else -> {
            // Other entry types emit no row, so they take no space in the feed.
            logger.log(Level.INFO, "Can not render incompatible entry of type: ${entry.contentType}")
        }
    }
}

private fun entryClickAction(
    entry: ChatFeedEntry,
    navigateToPreChat: (PreChatMode) -> Unit
) {
    // Date break rows also receive taps, but those taps do nothing here.
    if (entry is ChatFeedEntry.PreChatReceiptModel) {
        navigateToPreChat(PreChatMode.SubmissionReceipt)
    }
}
