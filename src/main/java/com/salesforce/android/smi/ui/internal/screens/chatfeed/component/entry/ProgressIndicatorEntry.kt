package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.TextStyle

import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.animation.Animations
import com.salesforce.android.smi.ui.internal.common.component.ParticipantAvatar
import com.salesforce.android.smi.ui.internal.common.component.ParticipantMoreAvatar
import com.salesforce.android.smi.ui.internal.common.domain.extensions.EMPTY_STRING
import com.salesforce.android.smi.ui.internal.common.domain.extensions.containsAgent
import com.salesforce.android.smi.ui.internal.common.domain.extensions.accessibilityText
import com.salesforce.android.smi.ui.internal.common.domain.extensions.progressIndicatorText
import com.salesforce.android.smi.ui.internal.common.domain.extensions.typingIndicatorAccessibilityText
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.AnimatedProgressIndicator
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * Displays typing indicators or site reply progress.
 *
 * When ChatFeedStyle "allowTypingIndicator" is true this Composable will display two progress indicators.
 *
 * For example, if an agent begins typing the Composable will display the chat bubble with elipses, as well as, the generic  progress spinner and message.
 * Once the progress spinner disappears, the agent bubble with elipses remains in place until the agent send their message.
 *
 * If ChatFeedStyle "allowTypingIndicator" is false then this composable will display only the progress spinner and message. For example,
 * If an agent starts typing the Composable will display the generic progress spinner and message "{Agent} is typing". When the agent
 * sends the message the progressindictor is replaced with the agents text message.
 *
 */
@Composable
internal fun ProgressIndicatorEntry(modelAgent: ChatFeedEntry.ProgressIndicatorModel?, modelSite: ChatFeedEntry.ProgressIndicatorModel?, allowTypingIndicator: Boolean = true) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        when {
            // The ellipses bubble is used only when typing indicators are enabled by the caller's
            // flag being true, an agent model exists, it contains an agent and it is a typing
            // entry; any other case falls back to the spinner row, which also covers a null agent
            // model.
            allowTypingIndicator.not() || modelAgent == null || modelAgent.containsAgent.not() || modelAgent.isTypingIndicatorEntry.not() -> {
                ProgressIndicator(modelAgent, modelSite)
            }
            else -> TypingIndicator(modelAgent, modelSite)
        }
    }
}

@Composable
private fun EllipsesTypingIndicator(model: ChatFeedEntry.ProgressIndicatorModel) {
    // At most four participants are taken: the first three get their own avatar and the fourth
    // slot becomes a single "more" avatar, so five or more participants still show four items.
    model.participants.take(4)
        .mapIndexed { index, participant ->
            when {
                index < 3 -> {
                    ParticipantAvatar(participant.displayName, participant.roleType)
                }
                index == 3 -> {
                    ParticipantMoreAvatar()
                }
                else -> Unit
            }
        }

    // The bubble has no content of its own and zero padding; its inner block is empty.
    MessageBubble(
        modifier = Modifier.padding(start = SMIDimens.Padding.dp4),
        isLocal = false,
        entryId = model.entryId,
        contentPadding = PaddingValues(SMIDimens.zero),
    ) {
    }
}

@Composable
private fun ProgressIndicator(model: ChatFeedEntry.ProgressIndicatorModel) {
    val branding = MaterialTheme.branding.chatFeed
    // A null accessibility text becomes the empty string so the semantics block always receives a
    // non-null value.
    val accessibilityText = model.accessibilityText ?: String.EMPTY_STRING
    Row(
        Modifier
            .clearAndSetSemantics {
                // Assertive live region makes screen readers announce progress changes right away,
                // and clearing child semantics means only this text is read, not the spinner and
                // label separately.
                liveRegion = LiveRegionMode.Assertive
                stateDescription = accessibilityText
                contentDescription = accessibilityText
                // Float.MAX_VALUE puts this node last in accessibility traversal order, after the
                // feed's other entries.
                traversalIndex = Float.MAX_VALUE
            }
            .padding(vertical = if (model.isActive) SMIDimens.Padding.dp4 else SMIDimens.Stroke.dp1)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AnimatedProgressIndicator()
        Text(
            text = model.progressIndicatorText,
            color = branding.progressIndicatorText,
            style = TextStyle.Default,
        )
    }
}

@Composable
private fun TypingIndicator(modelAgent: ChatFeedEntry.ProgressIndicatorModel?, modelSite: ChatFeedEntry.ProgressIndicatorModel?) {
    // With a null agent model the Column's description falls back to the empty string.
    val accessibilityText = modelAgent?.typingIndicatorAccessibilityText ?: String.EMPTY_STRING
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clearAndSetSemantics {
                liveRegion = LiveRegionMode.Assertive
                stateDescription = accessibilityText
                contentDescription = accessibilityText
                traversalIndex = Float.MAX_VALUE
            }
            .padding(vertical = if (modelAgent?.isActive == true) SMIDimens.Padding.dp4 else SMIDimens.Stroke.dp1),
        verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp4),
            verticalAlignment = Alignment.Bottom
        ) {
            modelAgent?.let {
                EllipsesTypingIndicator(it)
            }
        }
        // The site spinner is drawn under the ellipses row only while the site model is active;
        // unlike the two-model overload, it has no enter or exit animation here.
        modelSite?.let {
            if (it.isActive) {
                ProgressIndicator(it)
            }
        }
    }
}

@Composable
private fun ProgressIndicator(modelAgent: ChatFeedEntry.ProgressIndicatorModel?, modelSite: ChatFeedEntry.ProgressIndicatorModel?) {
    // The spinner stays mounted while either model is active so AnimatedVisibility can run the 500
    // ms shrink on exit instead of removing it at once.
    val isVisible = (modelAgent?.isActive == true) || (modelSite?.isActive == true)
    AnimatedVisibility(
        visible = isVisible,
        enter = Animations.expandTransition(500),
        exit = Animations.shrinkTransition(500)
    ) {
        when {
            // When both models are active the agent's model wins; the site's model shows only once
            // the agent's is inactive.
            modelAgent?.isActive == true -> ProgressIndicator(modelAgent)
            modelSite?.isActive == true -> ProgressIndicator(modelSite)
        }
    }
}
