/*
 * Renders one composed chat-feed entry as a message bubble, with its avatar, footer, context menu
 * and any quick-reply options below it. ComposedEntryContainer announces the entry text for
 * accessibility and builds the retry dialog. GroupingEntryContainer then stacks
 * AnimatedEntryContent above RenderPayloadTypeSubContent. AnimatedEntryContent picks a hidden,
 * invalid or bubble layout from the streaming visibility, and the private ComposedMessageContainer
 * adds click, long-press, semantics and focus handling before handing layout to the public
 * overload. Taps go to the retry dialog when a retry handler exists; otherwise entryClickAction
 * opens a form, the attachment viewer or a link, depending on the message format.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import android.content.ClipData
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.NetworkError
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.animation.Animations
import com.salesforce.android.smi.ui.internal.common.component.ChatFeedAlertDialog
import com.salesforce.android.smi.ui.internal.common.component.ParticipantAvatar
import com.salesforce.android.smi.ui.internal.common.domain.extensions.attachmentType
import com.salesforce.android.smi.ui.internal.common.domain.extensions.displayName
import com.salesforce.android.smi.ui.internal.common.domain.extensions.messageContent
import com.salesforce.android.smi.ui.internal.common.domain.extensions.text
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.InboundFooter
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.LocalEntryFocusState
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.OutboundFooter
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.StreamingState
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.rememberStreamingState
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.AttachmentEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.CarouselEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.FormMessageEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.FormResponseEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.ListPickerEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.QuickRepliesEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.RichLinkEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.SystemMessageTextEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.TextEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.UnknownEntry
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMIDimens.Icon
import com.salesforce.android.smi.ui.internal.theme.SMIDimens.Padding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Entry point for one feed entry. The retry decision is made here, and the resulting handler is
 * passed down through AnimatedEntryContent to the bubble's click handler, where a non-null value
 * replaces the normal click navigation.
 */
@Composable
internal fun ComposedEntryContainer(
    entry: InternalChatFeedEntry.ComposedEntryModel,
    attachmentConfiguration: AttachmentConfiguration,
    navigateToAttachmentViewer: (String?) -> Unit,
    navigateToForm: (String) -> Unit,
    onRetry: (InternalChatFeedEntry.ComposedEntryModel) -> Unit,
    onSelection: (OptionItem) -> Unit,
    onCancel: (String) -> Unit,
) {
    // The host View is captured so the announcement below can go through the platform
    // accessibility service.
    val view = LocalView.current

    val accessibilityText = entry.text
    // Keyed on the text object, so the announcement runs on first composition and again whenever
    // the entry text changes; a null text announces nothing.
    LaunchedEffect(accessibilityText) {
        accessibilityText?.let {
            view.announceForAccessibility(it.primaryText)
        }
    }

    // Dialog visibility is remembered per composition of this entry, so it is lost if the entry
    // leaves the composition.
    val showDialog = remember { mutableStateOf(false) }

    // Confirming triggers onRetry with the current entry before the dialog closes; dismissing only
    // hides it.
    if (showDialog.value) {
        ChatFeedAlertDialog(
            title = R.string.smi_alert_title_failed,
            text = R.string.smi_alert_message_failed,
            onDismiss = { showDialog.value = false },
            onConfirm = {
                onRetry(entry)
                showDialog.value = false
            },
            cancelText = R.string.smi_action_cancel,
            submitText = R.string.smi_alert_action_retry,
        )
    }

    // Only failed outbound entries that can be sent again open the retry dialog
    val onClickHandler = when {
        // Returning null makes the bubble fall back to entryClickAction. For example, an inbound
        // entry, or an outbound entry whose status is not Error, gets null. An outbound Error
        // entry whose error is ExpectationFailedError also gets null; any other outbound Error
        // entry gets the lambda that opens the dialog.
        !entry.isOutboundEntry || entry.status != ConversationEntryStatus.Error || entry.error is NetworkError.ExpectationFailedError -> null
        else -> { -> showDialog.value = true }
    }

    // Quick-reply options are composed as sub-content below the bubble, so they sit outside the
    // bubble's click and long-press area.
    GroupingEntryContainer(
        entry = entry,
        content = {
            AnimatedEntryContent(
                entry = entry,
                settings = attachmentConfiguration,
                navigateToAttachmentViewer = navigateToAttachmentViewer,
                navigateToForm = navigateToForm,
                onRetry = onClickHandler,
                onSelection = onSelection,
                onCancel = onCancel,
            )
        },
        subContent = {
            RenderPayloadTypeSubContent(entry, onSelection = onSelection)
        },
    )
}

/**
 * Chooses the footer by direction: outbound entries show delivery status, timestamp, error and
 * attachment details; inbound entries show sender name and timestamp.
 */
@Composable
private fun FooterContainer(
    entry: InternalChatFeedEntry.ComposedEntryModel,
    isLastInGroup: Boolean,
    wasRevised: Boolean,
    settings: AttachmentConfiguration,
) {
    // The extra top gap appears only under the last bubble of a group, where the footer content is
    // shown.
    Box(
        modifier = if (isLastInGroup) Modifier.padding(top = Padding.dp4) else Modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        if (entry.isOutboundEntry) {
            // isLastInGroup is passed through, so OutboundFooter itself decides what to show on
            // bubbles that are not last in the group.
            OutboundFooter(
                entry.status,
                entry.timestamp,
                entry.error,
                settings,
                entry.attachmentType,
                isLastInGroup,
            )
        } else {
            // Inbound footers are still composed for every bubble, but visible is true only for
            // the last one in the group.
            InboundFooter(
                name = entry.displayName,
                timestamp = entry.timestamp,
                visible = isLastInGroup,
            )
        }
    }
}

/**
 * Lays out a full-width column holding a bottom-aligned row (avatar slot, then content) with the
 * footer underneath. Bottom alignment keeps the avatar level with the last line of a tall bubble.
 */
@Composable
fun ComposedMessageContainer(
    modifier: Modifier = Modifier,
    isOutbound: Boolean,
    avatar: @Composable () -> Unit,
    footer: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(Padding.dp8),
            verticalAlignment = Alignment.Bottom,
        ) {
            if (isOutbound) {
                // Outbound messages reserve a fixed Icon.dp32 slot instead of drawing an avatar,
                // so their content starts after a consistent leading gap.
                Spacer(modifier = Modifier.size(Icon.dp32))
            } else {
                avatar()
            }
            content()
        }
        footer()
    }
}

/**
 * Builds the interactive wrapper around a bubble's content and passes it to the public layout
 * overload. The defaults for isLastInGroup and isOutboundMessage come from the entry, and callers
 * here do not override them.
 */
@Composable
private fun ComposedMessageContainer(
    modifier: Modifier = Modifier,
    entry: InternalChatFeedEntry.ComposedEntryModel,
    animatedEntry: StreamingState?,
    navigateToAttachmentViewer: (String?) -> Unit,
    navigateToForm: (String) -> Unit,
    onRetryClick: (() -> Unit)?,
    settings: AttachmentConfiguration,
    isLastInGroup: Boolean = entry.isLastInGroup,
    isOutboundMessage: Boolean = entry.isOutboundEntry,
    content: @Composable () -> Unit,
) {
    val uriHandler = LocalUriHandler.current
    val interactionSource = remember { MutableInteractionSource() }
    val showContextMenu = remember { mutableStateOf(false) }
    // The copy menu uses only the primary text; when it is null, the menu below composes nothing.
    val selectedText = entry.text?.primaryText
    val focusState = LocalEntryFocusState.current
    // Tracks whether the shared focus state currently targets this entryId; the effect at the end
    // of this function reacts to changes in this value.
    val isFocusedItem by focusState.rememberFocusedState(entry.entryId)
    // The requester is remembered so the same instance stays attached to the modifier across
    // recompositions.
    val focusRequester = remember { FocusRequester() }

    val onLongClick = {
        showContextMenu.value = true
    }

    // A retry handler, when present, replaces normal navigation, so a failed outbound bubble opens
    // the retry dialog instead of its link, form or attachment.
    val onClick = {
        if (onRetryClick != null) {
            onRetryClick()
        } else {
            entryClickAction(entry, navigateToAttachmentViewer, navigateToForm, uriHandler)
        }
    }

    // Outbound bubbles are described by their own text, or an empty string if there is none;
    // inbound bubbles are described by the sender's display name only.
    val accessibilityDescription = if (entry.isOutboundEntry) {
        stringResource(R.string.smi_local_message_identifier_accessibility, entry.text?.primaryText ?: "")
    } else {
        stringResource(R.string.smi_message_received_event_accessibility, entry.displayName)
    }

    // List-picker bubbles get no combinedClickable, so they have no retry, navigation or copy menu
    // on the bubble itself; taps reach the option items inside.
    val interactionModifier = if (entry.messageContent is ChoicesFormat.DisplayableOptionsFormat) {
        Modifier
    } else {
        Modifier.combinedClickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClick,
            onLongClick = onLongClick,
        )
    }

    // focusRequester must come before focusable in the chain so that requestFocus can move focus
    // to this node. The semantics description replaces how the bubble is read aloud.
    val containerModifier = modifier
        .focusRequester(focusRequester)
        .focusable()
        .semantics {
            contentDescription = accessibilityDescription
        }.then(interactionModifier)

    ComposedMessageContainer(
        modifier = containerModifier,
        isOutbound = isOutboundMessage,
        avatar = {
            ParticipantAvatar(entry.displayName, entry.sender.roleType, !isOutboundMessage && isLastInGroup)
        },
        footer = {
            FooterContainer(entry, isLastInGroup, animatedEntry?.wasRevised ?: false, settings)
        },
        content = content,
    )

    // The menu is placed after the bubble in composition so its dropdown anchors on the bubble's
    // side; its visibility comes from the long-press state.
    MessageBubbleContextualMenu(
        isOutbound = isOutboundMessage,
        isVisible = showContextMenu.value,
        selectedText = selectedText,
        onDismiss = { showContextMenu.value = false },
    )

    // Accessibility
    LaunchedEffect(isFocusedItem) {
        // Runs when this entry becomes the focus target. After a 2000 ms delay it requests focus
        // and marks the shared state focused; if the key changes during the delay, the coroutine
        // is cancelled and none of this happens.
        if (isFocusedItem) {
            delay(timeMillis = 2000)

            focusRequester.requestFocus()

            focusState.isFocused = true
        }
    }
}

/**
 * Shows a single Copy action for a bubble's text, aligned to the side the bubble is on.
 */
@Composable
private fun MessageBubbleContextualMenu(
    isOutbound: Boolean,
    isVisible: Boolean,
    selectedText: String?,
    onDismiss: () -> Unit,
) {
    // Without text, nothing is composed, so a long press only flips showContextMenu and no menu
    // appears.
    if (selectedText != null) {
        val coroutineScope = rememberCoroutineScope()
        val clipboardManager = LocalClipboard.current
        // Place the menu on the same side as the message bubble
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = if (isOutbound) Arrangement.End else Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The Box provides the anchor that the DropdownMenu positions against.
            Box(contentAlignment = Alignment.TopStart) {
                // Anchoring the dropdown menu to the chat bubble
                DropdownMenu(expanded = isVisible,
                    onDismissRequest = onDismiss,
                    modifier = Modifier.padding(SMIDimens.zero),
                ) {
                    // Copying runs in a coroutine because setClipEntry is a suspend call on the
                    // Compose clipboard.
                    DropdownMenuItem(
                        text = { Text(stringResource(id = R.string.smi_content_menu_action_copy)) },
                        onClick = {
                            coroutineScope.launch {
                                // The same text serves as both the clip label and its content. The
                                // menu closes only after the clip has been set.
                                clipboardManager.setClipEntry(ClipEntry(ClipData.newPlainText(selectedText, selectedText)))
                                onDismiss()
                            }
                        },
                    )
                }
            }
        }
    }
}

/**
 * Stacks the bubble and its sub-content. The 8dp bottom padding is applied only to the last entry
 * in a group, separating groups while keeping bubbles within a group tight.
 */
@Composable
private fun GroupingEntryContainer(
    entry: InternalChatFeedEntry.ComposedEntryModel,
    content: @Composable () -> Unit,
    subContent: @Composable () -> Unit,
) {
    val paddingBottom = if (entry.isLastInGroup) Padding.dp8 else SMIDimens.zero
    Column(
        modifier = Modifier.padding(bottom = paddingBottom),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        content()
        subContent()
    }
}

/**
 * The streaming state is null for entries that do not stream. In that case targetState is null,
 * which falls into the else branch and renders the bubble directly.
 */
@Composable
private fun AnimatedEntryContent(
    entry: InternalChatFeedEntry.ComposedEntryModel,
    settings: AttachmentConfiguration,
    navigateToAttachmentViewer: (String?) -> Unit,
    navigateToForm: (String) -> Unit,
    onRetry: (() -> Unit)?,
    onSelection: (OptionItem) -> Unit,
    onCancel: (String) -> Unit,
) {
    val animatedEntry = entry.rememberStreamingState()
    // A change in visibility runs an expand-in together with a shrink-out. Passing null to using
    // disables the size transform, so the container does not animate its bounds.
    AnimatedContent(
        targetState = animatedEntry?.visibility,
        transitionSpec = {
            Animations.expandTransition(1000, 2000) togetherWith Animations.shrinkTransition(2000) using null
        },
    ) { visibility ->
        when (visibility) {
            // Hidden entries compose nothing, so they take no space in the feed.
            StreamingState.VisibilityState.HIDDEN -> {
            }

            // An invalid stream replaces the bubble with a system notice, which has no retry or
            // click handling.
            StreamingState.VisibilityState.INVALID -> {
                SystemMessageTextEntry(
                    text = stringResource(R.string.smi_streaming_invalid),
                    paddingValues = PaddingValues(Padding.dp16, Padding.dp8),
                    content = null,
                )
            }

            else -> {
                ComposedMessageContainer(
                    entry = entry,
                    animatedEntry = animatedEntry,
                    settings = settings,
                    navigateToAttachmentViewer = navigateToAttachmentViewer,
                    navigateToForm = navigateToForm,
                    onRetryClick = onRetry,
                    content = {
                        RenderPayloadType(entry, animatedEntry, onSelection, onCancel)
                    },
                )
            }
        }
    }
}

/**
 * Maps the payload type and then the message format to the concrete entry composable. Routing
 * result payloads render nothing, and unmatched payloads or formats fall back to UnknownEntry.
 */
@Composable
private fun RenderPayloadType(
    entry: InternalChatFeedEntry.ComposedEntryModel,
    animatedEntry: StreamingState?,
    onSelection: (OptionItem) -> Unit,
    onCancel: (String) -> Unit,
) {
    when (val payload = entry.payload) {
        is EntryPayload.MessagePayload -> {
            when (val messageContent = entry.messageContent) {
                is StaticContentFormat.RichLinkFormat -> {
                    RichLinkEntry(
                        isOutbound = entry.isOutboundEntry,
                        entryId = entry.entryId,
                        title = messageContent.linkItem.titleItem.title,
                        uri = messageContent.linkItem.uri,
                        file = messageContent.image?.file,
                    )
                }

                is StaticContentFormat.TextFormat -> {
                    // While streaming, the partially streamed text is displayed, and the last
                    // argument carries the full text; without a streaming state, both come from
                    // the static message.
                    TextEntry(
                        entry.isOutboundEntry,
                        entry.entryId,
                        animatedEntry?.getStreamedText() ?: messageContent.text,
                        messageContent.citationContent,
                        animatedEntry?.text ?: messageContent.text,
                    )
                }

                is ChoicesFormat.CarouselFormat -> {
                    // Passing the reply lets the carousel reflect whether a selection has already
                    // been made.
                    CarouselEntry(carousel = messageContent, message = payload.reply, onSelection = onSelection)
                }

                is ChoicesFormat.DisplayableOptionsFormat -> {
                    ListPickerEntry(
                        entryId = entry.entryId,
                        title = messageContent.text,
                        optionItems = messageContent.optionItems,
                        message = payload.reply,
                        onSelection = onSelection,
                    )
                }

                is FormResponseFormat.ResultFormResponseFormat,
                is FormResponseFormat.InputsFormResponseFormat,
                -> {
                    FormResponseEntry(entryId = entry.entryId, entry = entry)
                }

                is FormFormat.InputsFormat -> {
                    // The form is enabled only for inbound messages that have no reply yet, which
                    // is the same condition entryClickAction checks before navigating.
                    FormMessageEntry(
                        entryId = entry.entryId,
                        title = messageContent.message.title,
                        isEnabled = !entry.isOutboundEntry && payload.reply == null,
                    )
                }

                is ChoicesResponseFormat.ChoicesResponseSelectionsFormat -> {
                    // Only the first selected option's title is shown. An empty selection list or
                    // a null title renders nothing.
                    messageContent.selectedOptions.firstOrNull()?.title?.let { text ->
                        TextEntry(entry.isOutboundEntry, entry.entryId, text, null)
                    }
                }

                is StaticContentFormat.AttachmentsFormat -> {
                    AttachmentEntry(entry.isOutboundEntry, entry.entryId, messageContent.attachments, text = messageContent.text)
                }

                is StaticContentFormat.ExperienceTypeFormat -> {
                    TextEntry(entry.isOutboundEntry, entry.entryId, messageContent.message)
                }

                is ChoicesFormat.QuickRepliesFormat -> {
                    // Quick-reply prompt text is always rendered as inbound. Its options are drawn
                    // separately by RenderPayloadTypeSubContent.
                    TextEntry(false, entry.entryId, messageContent.text, null)
                }

                else -> {
                    UnknownEntry(entry.isOutboundEntry)
                }
            }
        }


        is EntryPayload.RoutingResultPayload,
        is EntryPayload.RoutingWorkResultPayload,
        -> {
            // ignored
        }

        is EntryPayload.StreamingTokenPayload -> {
            // A streaming token without a streaming state renders nothing. When the state exists,
            // the streamed prefix is displayed and the full text is passed as the last argument.
            if (animatedEntry != null) {
                TextEntry(false, entry.entryId, animatedEntry.getStreamedText(), null, animatedEntry.text)
            }
        }

        is EntryPayload.UnknownEntryPayload -> {
            UnknownEntry(entry.isOutboundEntry)
        }

        else -> {
            UnknownEntry(entry.isOutboundEntry)
        }
    }
}

/**
 * Produces content shown below the bubble. Currently only quick-reply option chips are drawn here;
 * every other payload or format yields nothing.
 */
@Suppress("UnusedPrivateMember")
@Composable
private fun RenderPayloadTypeSubContent(entry: InternalChatFeedEntry.ComposedEntryModel, onSelection: (OptionItem) -> Unit) {
    when (val payload = entry.payload) {
        is EntryPayload.MessagePayload -> {
            when (val messageContent = entry.messageContent) {
                is ChoicesFormat.QuickRepliesFormat -> {
                    QuickRepliesEntry(optionItems = messageContent.optionItems, message = payload.reply, onSelection = onSelection)
                }

                else -> {
                    // nothing
                }
            }
        }

        else -> {
            // nothing
        }
    }
}

/**
 * Performs the tap action for a bubble that has no retry handler. Only forms, attachments and rich
 * links react to a tap; all other content ignores it.
 */
private fun entryClickAction(
    entry: InternalChatFeedEntry.ComposedEntryModel,
    navigateToAttachmentViewer: (String?) -> Unit,
    navigateToForm: (String) -> Unit,
    uriHandler: UriHandler?,
) {
    when (val payload = entry.payload) {
        is EntryPayload.MessagePayload -> {
            when (val messageContent = entry.messageContent) {
                is FormFormat.InputsFormat -> {
                    // Only unanswered inbound forms can be opened; outbound or already-answered
                    // forms do nothing when tapped.
                    if (!entry.isOutboundEntry && payload.reply == null) {
                        navigateToForm(entry.entryId)
                    }
                }

                is StaticContentFormat.AttachmentsFormat -> {
                    // Opens the viewer on the first attachment. With an empty list, the viewer is
                    // called with null.
                    navigateToAttachmentViewer(messageContent.attachments.firstOrNull()?.id)
                }

                is StaticContentFormat.RichLinkFormat -> {
                    // Nothing happens when the link has no URI or when no UriHandler was supplied.
                    messageContent.linkItem.uri?.toString()?.let {
                        uriHandler?.openUri(it)
                    }
                }

                else -> {
                    // nothing
                }
            }
        }

        else -> {
            // nothing
        }
    }
}
