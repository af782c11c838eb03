/*
 * Supplies composable lambdas for the chat feed input area. One draws the closed-conversation
 * banner, and five private lambdas render ChatFeedInputBar or its placeholder inside a top-aligned
 * Column with fixed inputs. The input-bar renderings vary chatState across ChatFeed,
 * MidSessionPreChatRequired and Closed, and toggle isFileEnabled. In each of them every callback
 * is a no-op and attachment preview is off. Colors come from MaterialTheme.branding and the
 * message from a string resource, so the look follows whatever theme and locale are active when a
 * lambda is composed.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.screens.chatfeed.ChatFeedStateManager.ChatState
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding

@Suppress("ClassName")
internal object `ComposableSingletons$ChatFeedInputBarKt` {
    /**
     * background is applied before padding, so the closed-conversation color also fills the 16dp
     * padding around the text, not just the text area.
     */
    internal val `lambda$-700431932`: @Composable () -> Unit = {
        Row(
            modifier = Modifier
                .background(
                    color = MaterialTheme.branding.chatFeed.closedConversationBackground,
                )
                .padding(all = SMIDimens.Padding.dp16),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // fillMaxWidth together with TextAlign.Center centers the message across the whole
            // row, even though the row itself arranges its children from Start.
            Text(
                text = stringResource(R.string.smi_chat_closed_conversation),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                color = MaterialTheme.branding.chatFeed.closedConversationText,
            )
        }
    }

    @Suppress("ktlint:standard:function-naming")
    private val `lambda$-1947812899`: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // ChatFeed state with file attachments enabled. onSendMessage takes two parameters,
            // and both are ignored here.
            ChatFeedInputBar(
                chatState = ChatState.ChatFeed,
                attachmentConfiguration = AttachmentConfiguration(
                    isFileEnabled = true,
                ),
                onSendMessage = { _, _ -> },
                onPreviewAttachment = { },
                attachmentPreviewEnabled = false,
                onPreviewFileSelected = { },
            )
        }
    }

    @Suppress("ktlint:standard:function-naming")
    private val `lambda$-1794343280`: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // This matches the previous rendering except that isFileEnabled is false, so comparing
            // the two isolates the effect of the file option on the bar.
            ChatFeedInputBar(
                chatState = ChatState.ChatFeed,
                attachmentConfiguration = AttachmentConfiguration(
                    isFileEnabled = false,
                ),
                onSendMessage = { _, _ -> },
                onPreviewAttachment = { },
                attachmentPreviewEnabled = false,
                onPreviewFileSelected = { },
            )
        }
    }

    @Suppress("ktlint:standard:function-naming")
    private val `lambda$-418229269`: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // MidSessionPreChatRequired state with files enabled, rendered with the same no-op
            // callbacks as the ChatFeed cases.
            ChatFeedInputBar(
                chatState = ChatState.MidSessionPreChatRequired,
                attachmentConfiguration = AttachmentConfiguration(
                    isFileEnabled = true,
                ),
                onSendMessage = { _, _ -> },
                onPreviewAttachment = { },
                attachmentPreviewEnabled = false,
                onPreviewFileSelected = { },
            )
        }
    }

    @Suppress("ktlint:standard:function-naming")
    private val `lambda$2141188137`: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Closed state with files disabled, the only rendering here that passes the closed
            // chat state to the bar.
            ChatFeedInputBar(
                chatState = ChatState.Closed,
                attachmentConfiguration = AttachmentConfiguration(
                    isFileEnabled = false,
                ),
                onSendMessage = { _, _ -> },
                onPreviewAttachment = { },
                attachmentPreviewEnabled = false,
                onPreviewFileSelected = { },
            )
        }
    }

    @Suppress("ktlint:standard:function-naming")
    private val `lambda$-204336118`: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The placeholder takes only an attachment configuration: no chat state, callbacks or
            // preview flag.
            ChatFeedInputBarPlaceholder(
                attachmentConfiguration = AttachmentConfiguration(
                    isFileEnabled = true,
                ),
            )
        }
    }
}
