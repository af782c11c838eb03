/*
 * Renders a sent chat bubble for a form response, showing the entry's primary text with a status
 * icon at its leading edge. The public overload reads the text from the conversation entry and
 * passes a ResultIcon lambda to the internal overload, which places that lambda in MessageBubble's
 * leading slot. ResultIcon chooses an error icon, a spinner or a form icon from the entry's
 * message content and status.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.ui.internal.common.domain.extensions.messageContent
import com.salesforce.android.smi.ui.internal.common.domain.extensions.text
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

@Composable
fun FormResponseEntry(
    entryId: String,
    entry: ConversationEntry,
) {
    // If the entry has no text or no primary text, nothing is emitted, so no bubble appears for
    // it.
    val primaryText = entry.text?.primaryText ?: return
    FormResponseEntry(
        entryId = entryId,
        primaryText = primaryText,
        bubbleContent = { ResultIcon(entry) },
    )
}

@Composable
internal fun FormResponseEntry(
    entryId: String,
    primaryText: String,
    bubbleContent: @Composable () -> Unit,
) {
    // isLocal = true draws this as the user's own bubble; the leading content fills the bubble
    // height and is centred, with 12dp start padding.
    MessageBubble(
        entryId = entryId,
        isLocal = true,
        leading = {
            Box(contentAlignment = Alignment.Center,
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(start = SMIDimens.Padding.dp12)
            ) {
                bubbleContent()
            }
        },
    ) { Text(primaryText, color = MaterialTheme.branding.chatFeed.sentBubbleText, style = MaterialTheme.typography.bodyMedium) }
}

@Composable
private fun FormError() = FormResponseIcon(
    painter = MaterialTheme.icons.error,
    tint = MaterialTheme.branding.common.iconError
)

@Composable
private fun FormSuccess() = FormResponseIcon(MaterialTheme.icons.form)

/**
 * The spinner uses the sent-bubble text colour on the form progress-bar track, at the same 24dp
 * size as the icons.
 */
@Composable
internal fun FormLoading() = CircularProgressIndicator(
    color = MaterialTheme.branding.chatFeed.sentBubbleText,
    trackColor = MaterialTheme.branding.form.formProgressBarForeground,
    modifier = Modifier.size(SMIDimens.Icon.dp24),
)

/**
 * Inputs content shows the error icon only when the status is Error; any other status shows the
 * spinner. Result content maps FormErrorResult to the error icon and FormRecordsResult to the form
 * icon. Any other content shows the error icon. The inner when has no else branch, so a new
 * FormResult subtype needs a branch here.
 */
@Composable
private fun ResultIcon(entry: ConversationEntry) = when (val content = entry.messageContent) {
    is FormResponseFormat.InputsFormResponseFormat -> when (entry.status) {
        ConversationEntryStatus.Error -> FormError()
        else -> FormLoading()
    }
    is FormResponseFormat.ResultFormResponseFormat -> when (content.result) {
        is FormResult.FormErrorResult -> FormError()
        is FormResult.FormRecordsResult -> FormSuccess()
    }
    else -> FormError()
}

/**
 * The content description is null, so screen readers skip the icon. The default tint is
 * iconForeground, which FormError replaces with iconError. The tint is passed through tintable
 * together with the painter.
 */
@Composable
private fun FormResponseIcon(
    painter: Painter,
    tint: Color = MaterialTheme.branding.common.iconForeground,
) = Icon(painter, null, Modifier.size(SMIDimens.Icon.dp24), tint.tintable(painter))
