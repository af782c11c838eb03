/*
 * Renders the chat feed's bottom input area and picks one of three contents from the chat state: a
 * closed-conversation message, a start-conversation button for mid-session pre-chat, or the active
 * text and attachment input. All three sit in one full-width, centred row that is grouped for
 * accessibility traversal. The active input keeps its typed text and menu visibility in local
 * state, but edits the attachment list it is handed in place. The send button reads that list and
 * then clears it. The placeholder reuses the active input fully disabled, with an empty list and
 * no-op callbacks.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.component.ActionButton
import com.salesforce.android.smi.ui.internal.common.component.LocalViewComponents
import com.salesforce.android.smi.ui.internal.common.domain.extensions.EMPTY_STRING
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.screens.chatfeed.ChatFeedStateManager.ChatState
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.Attachment
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

@Composable
internal fun ChatFeedInputBar(
    chatState: ChatState,
    attachmentConfiguration: AttachmentConfiguration,
    onSend: (text: String, attachments: List<Uri>) -> Unit,
    onMidSessionStart: () -> Unit,
    isMenuOpen: Boolean = false,
    sendTypingEvent: () -> Unit,
    onAttachmentAction: (Any) -> Unit = { },
    attachments: List<Attachment> = emptyList(),
) {
    // Without keys this copies the attachments parameter into snapshot state only on the first
    // composition, so later changes to that parameter are ignored. The list lives outside the
    // when, so it persists while the chat state switches between branches.
    val attachmentState = remember {
        attachments.toMutableStateList()
    }

    val isPreChatSubmitted = chatState == ChatState.MidSessionPreChatSubmitted
    // Both pre-chat states show the button; the submitted flag is passed on so the button can stay
    // disabled.
    val showPreChat = chatState == ChatState.MidSessionPreChatRequired || isPreChatSubmitted

    InputBarContainer {
        // Any state that is neither Closed nor one of the two pre-chat states falls through to the
        // active input.
        when {
            chatState == ChatState.Closed -> CloseConversationMessage()

            showPreChat -> PreChatRequiredButton(
                isPreChatSubmitted,
                onClick = onMidSessionStart
            )

            else -> ActiveChatInputBar(
                isMenuOpen = isMenuOpen,
                attachmentConfiguration = attachmentConfiguration,
                onSend = onSend,
                sendTypingEvent = sendTypingEvent,
                attachments = attachmentState,
                onAttachmentAction = onAttachmentAction
            )
        }
    }
}

@Composable
private fun CloseConversationMessage() {

    // The wrapper around the closed text comes from whatever ViewComponents is provided through
    // LocalViewComponents.
    val viewComponents = LocalViewComponents.current

    viewComponents.ConversationClosed {
        Text(stringResource(R.string.smi_conversation_closed))
    }
}

@Composable
private fun InputBarContainer(
    input: @Composable RowScope.() -> Unit,
) = Row(
    modifier = Modifier
        .fillMaxWidth()
        .semantics {
            // A traversal group with index 1f is read by accessibility services after sibling
            // content with the default index 0.
            isTraversalGroup = true
            traversalIndex = 1f
        },
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically,
    content = input
)

@Composable
private fun ActiveChatInputBar(
    isEnabled: Boolean = true,
    isMenuOpen: Boolean,
    attachmentConfiguration: AttachmentConfiguration,
    onSend: (text: String, attachments: List<Uri>) -> Unit,
    sendTypingEvent: () -> Unit,
    attachments: MutableList<Attachment>,
    onAttachmentAction: (Any) -> Unit = { },
) {

    // Both values are seeded once; a later isMenuOpen change does not reopen the menu, and the
    // text is reset only by the send button.
    val menuVisible = remember { mutableStateOf(isMenuOpen) }
    val inputText = remember { mutableStateOf(String.EMPTY_STRING) }

    // This one flag decides both whether the add button is shown and the text field's start
    // padding.
    val isAttachmentEnabled = attachmentConfiguration.endUserToAgent

    Row(
        modifier = Modifier
            .background(MaterialTheme.branding.common.navigationBackground)
            .padding(vertical = SMIDimens.Padding.dp8),
        horizontalArrangement = Arrangement.spacedBy(
            space = SMIDimens.zero,
            alignment = Alignment.CenterHorizontally
        ),
        verticalAlignment = Alignment.Bottom
    ) {

        if (isAttachmentEnabled) {
            // The click only flips menuVisible; BottomSheetMenu at the end of the row reads it.
            IconButton(
                onClick = { menuVisible.value = true },
                modifier = Modifier
                    .padding(vertical = SMIDimens.Padding.dp4),
                enabled = isEnabled
            ) {
                val iconBackgroundColor = if (isEnabled) MaterialTheme.branding.common.iconBackground else MaterialTheme.branding.common.iconDisabled
                val icon = MaterialTheme.icons.add

                Icon(
                    painter = icon,
                    contentDescription = stringResource(R.string.smi_chat_add_button),
                    modifier = Modifier
                        .size(SMIDimens.Icon.dp24)
                        .background(
                            color = iconBackgroundColor,
                            shape = CircleShape
                        )
                        .padding(SMIDimens.Padding.dp4),
                    tint = tintable(
                        color = MaterialTheme.branding.common.iconForeground,
                        painter = icon
                    )
                )
            }
        }

        // weight(1f) gives the field all width left over by the buttons. Without the add button,
        // 8dp of start padding keeps the field off the row edge.
        val textFieldModifier = Modifier
            .weight(1f)
            .padding(
                start = if (isAttachmentEnabled) SMIDimens.zero else SMIDimens.Padding.dp8
            )

        // sendTypingEvent fires on every text change. Removals go straight into the shared list,
        // so the send button's enabled state updates in the same pass.
        RichInputField(
            modifier = textFieldModifier,
            enabled = isEnabled,
            text = inputText.value,
            attachments = attachments,
            onValueChange = {
                inputText.value = it
                sendTypingEvent()
            },
            onIndexRemoved = { index ->
                attachments.removeAt(index)
            }
        )

        // With empty text and one attachment, sending is enabled. With no text and no attachments,
        // it is disabled. When isEnabled is false, it is always disabled.
        val isSendEnabled = isEnabled && (inputText.value.isNotEmpty() || attachments.isNotEmpty())

        // onSend gets the text and a new list of the attachments' non-null URIs. Because
        // mapNotNull builds that list separately, clearing the attachments afterwards does not
        // empty what was sent.
        IconButton(
            onClick = {
                onSend(inputText.value, attachments.mapNotNull { attachment -> attachment?.uri })
                inputText.value = String.EMPTY_STRING
                attachments.clear()
            },
            modifier = Modifier
                .padding(vertical = SMIDimens.Padding.dp4),
            enabled = isSendEnabled
        ) {
            // Only the icon tint changes with the enabled state; unlike the add button, this icon
            // has no circular background.
            val iconBackgroundColor = if (isSendEnabled) MaterialTheme.branding.common.iconBackground else MaterialTheme.branding.common.iconDisabled
            val icon = MaterialTheme.icons.send

            Icon(
                painter = icon,
                contentDescription = stringResource(R.string.smi_feed_input_button),
                modifier = Modifier.size(SMIDimens.Icon.dp24),
                tint = tintable(
                    color = iconBackgroundColor,
                    painter = icon
                )
            )
        }

        // The sheet receives the current attachment count. Picked attachments are appended to the
        // same list, and dismissing only hides the sheet again.
        BottomSheetMenu(menuVisible.value, attachments.size, onDismiss = { menuVisible.value = false }, onAttachmentsUpdated = { attachments.addAll(it) }, showSnackBar = onAttachmentAction, attachmentConfiguration = attachmentConfiguration)
    }
}



@Composable
private fun PreChatRequiredButton(
    isPreChatSubmitted: Boolean,
    onClick: () -> Unit,
) {

    // Once the pre-chat has been submitted the button stays disabled.
    val isStarted = remember { mutableStateOf(false) }
    // The latch only ever moves from false to true. For example, Required gives false, Submitted
    // gives true, and a later Required still gives true. The state resets only if this button
    // leaves composition, such as when another branch is shown.
    isStarted.value = if (isStarted.value) true else isPreChatSubmitted

    Row(
        modifier = Modifier
            .background(MaterialTheme.branding.chatFeed.chatBackground)
            .padding(SMIDimens.Padding.dp16),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        val text = stringResource(R.string.smi_chat_start_conversation)
        // Only the enabled colours use branding; the disabled colours are the Material defaults.
        ActionButton(
            text = text,
            colors = ButtonColors(
                containerColor = MaterialTheme.branding.preChat.prechatButton,
                contentColor = MaterialTheme.branding.preChat.prechatButtonText,
                disabledContainerColor = ButtonDefaults.buttonColors().disabledContainerColor,
                disabledContentColor = ButtonDefaults.buttonColors().disabledContentColor
            ),
            textStyle = MaterialTheme.typography.titleMedium,
            enabled = !isStarted.value,
            onClick = onClick
        )
    }
}

@Composable
fun ChatFeedInputBarPlaceholder(attachmentConfiguration: AttachmentConfiguration) = InputBarContainer {
    // Setting isEnabled to false disables the add button, text field and send button. The empty
    // list means no attachments appear, and the default onAttachmentAction is a no-op.
    ActiveChatInputBar(
        isEnabled = false,
        isMenuOpen = false,
        attachmentConfiguration = attachmentConfiguration,
        onSend = { _, _ -> },
        sendTypingEvent = { },
        attachments = ArrayList()
    )
}
