/*
 * Renders each automated chat-feed entry (message, participant change, session status, routing
 * result or unknown payload) as Compose UI. AutomatedEntryContainer announces the entry's text for
 * accessibility, then gives RenderEntryType a wrapper that places content in a padded, clickable
 * Row. RenderEntryType picks a child composable by payload type and passes it through that
 * wrapper. Tapping a row calls entryClickAction, which opens the URI of a web-view message.
 * Session-status entries skip the wrapper, so they get no row, padding or click handling.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.UnknownEntry
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.LocalView

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.extensions.messageContent
import com.salesforce.android.smi.ui.internal.common.domain.extensions.text
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.ParticipantChangedEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.SessionStatusEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.SystemMessageRoutingResultEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.SystemMessageTextEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.SystemMessageWebViewEntry
import com.salesforce.android.smi.ui.internal.theme.SMIDimens

/**
 * Base composable for displaying automated entries.
 * Used for Automated, Participant Changed, Session Status, Routing Result and System Message Entries
 *
 * @param entry The internal model representing all Automated Entry Types.
 */
@Composable
internal fun AutomatedEntryContainer(
    entry: InternalChatFeedEntry.AutomatedEntryModel
) {
    val view = LocalView.current
    val automatedEntryA11yText = entry.text
    // Keyed on the text value, so the announcement runs once when it first composes and again only
    // when the text changes; a null text announces nothing.
    LaunchedEffect(automatedEntryA11yText) {
        automatedEntryA11yText?.let {
            view.announceForAccessibility(it.primaryText)
        }
    }
    // Every content { } call inside RenderEntryType goes through this lambda. A
    // participant-changed payload with three named entries therefore yields three Rows, each with
    // its own click handler.
    RenderEntryType(entryModel = entry) { content ->
        val uriHandler = LocalUriHandler.current
        // A null indication means a tap shows no ripple. The remembered source keeps the same
        // instance across recompositions.
        val interactionSource = remember { MutableInteractionSource() }
        Row(
            modifier = Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) {
                    // Every wrapped row is clickable, but this call is a no-op for anything other
                    // than a web-view message with a URI.
                    entryClickAction(entry, uriHandler::openUri)
                }
                .fillMaxWidth()
                .padding(vertical = SMIDimens.Padding.dp8),
            horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8),
            verticalAlignment = Alignment.Bottom,
        ) {
            content()
        }
    }
}

/**
 * Acts only when the payload is a MessagePayload, its content is WebViewFormat and formattedUri is
 * non-null. Every other case returns without doing anything.
 */
private fun entryClickAction(
    entry: InternalChatFeedEntry.AutomatedEntryModel,
    openUri: (String) -> Unit
) {
    val entryPayload = entry.payload
    if (entryPayload is EntryPayload.MessagePayload) {
        val messageContent = entry.messageContent
        if (messageContent is StaticContentFormat.WebViewFormat) {
            messageContent.formattedUri?.let {
                openUri(it.toString())
            }
        }
    }
}

@Composable
private fun RenderEntryType(
    entryModel: InternalChatFeedEntry.AutomatedEntryModel,
    content: @Composable (innerContent: @Composable () -> Unit) -> Unit = { it() },
) {
    val entryPayload = entryModel.payload
    when (entryPayload) {
        is EntryPayload.MessagePayload -> {
            val messageContent = entryModel.messageContent
            // Message contents other than text or web view fall to the else branch. They render
            // nothing, not even the wrapping Row.
            when (messageContent) {
                is StaticContentFormat.TextFormat -> {
                    content {
                        SystemMessageTextEntry(text = messageContent.text)
                    }
                }
                is StaticContentFormat.WebViewFormat -> {
                    content {
                        SystemMessageWebViewEntry(
                            entryId = entryModel.entryId,
                            title = messageContent.title.title,
                            uri = messageContent.formattedUri
                        )
                    }
                }
                else -> Unit
            }
        }

        is EntryPayload.ParticipantChangedPayload -> {
            // Entries with blank display names are dropped. For example, two entries where one
            // name is blank give one row. If every name is blank, nothing is emitted, not even an
            // empty Column.
            val participantChangeEntries = entryPayload.entries.filter {
                it.displayName.isNotBlank()
            }
            if (participantChangeEntries.isNotEmpty()) {
                Column {
                    participantChangeEntries.forEach { entry ->
                        content {
                            ParticipantChangedEntry(
                                messageTimestamp = entryModel.timestamp,
                                name = entry.displayName,
                                roleType = entry.participant.roleType,
                                operation = entry.operation
                            )
                        }
                    }
                }
            }
        }

        is EntryPayload.SessionStatusChangedPayload -> {
            // Called directly rather than through content, so the row padding and click handling
            // do not apply here.
            SessionStatusEntry(
                timestamp = entryModel.timestamp,
                sessionStatus = entryPayload.sessionStatus
            )
        }

        is EntryPayload.RoutingResultPayload -> {
            // Uses the same text that was announced for accessibility; when it is null, the
            // routing result renders nothing.
            entryModel.text?.let {
                content {
                    SystemMessageRoutingResultEntry(
                        resource = it,
                        failureType = entryPayload.failureType
                    )
                }
            }
        }

        is EntryPayload.UnknownEntryPayload -> {
            // Wrapped like the other entries, so it also gets a row and a click handler that does
            // nothing.
            content {
                UnknownEntry(false)
            }
        }

        else -> {
            /* Nothing to Render */
        }
    }
}
