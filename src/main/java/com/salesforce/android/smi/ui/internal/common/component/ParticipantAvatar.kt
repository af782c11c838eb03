/*
 * Draws circular chat participant avatars in Compose. ParticipantAvatar and ParticipantMoreAvatar
 * both wrap their content in AvatarContainer. AvatarContainer fixes the size and hides the subtree
 * from accessibility. ParticipantAvatar picks the content by role: initials for agents and
 * unrecognised roles, and an icon for chatbots and end users. The initials are fitted over
 * repeated layout passes. Each pass that overflows shrinks the style through scale and recomposes.
 * Once the text fits, one more shrink adds padding, and only then is the text drawn.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.initials
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

import java.util.logging.Level
import java.util.logging.Logger

/**
 * Receives an INFO entry for every scaling step taken while fitting initials.
 */
private val logger: Logger = Logger.getLogger("ParticipantAvatar")

/**
 * Floor for fitting: once the font size is at or below this, overflow no longer triggers
 * shrinking, so the loop always ends.
 */
private val MIN_FONT_SIZE = 4.sp

@Composable
public fun ParticipantAvatar(
    name: String,
    roleType: ParticipantRoleType,
    showRoleIcon: Boolean = true,
    size: Dp = SMIDimens.Icon.dp32,
    style: TextStyle = MaterialTheme.typography.labelLarge.copy(fontSize = 32.sp),
    foreground: Color = MaterialTheme.branding.chatFeed.avatarForeground,
    background: Color = MaterialTheme.branding.chatFeed.avatarBackground,
) {
    // With showRoleIcon false the box still takes up the full size but draws nothing, which keeps
    // rows aligned.
    AvatarContainer(size) {
        if (showRoleIcon) {
            when (roleType) {
                ParticipantRoleType.Agent -> AgentAvatar(name, size, style, foreground, background)
                ParticipantRoleType.Chatbot -> ChatBotAvatar(size, foreground, background)
                ParticipantRoleType.EndUser -> EndUserAvatar(size, foreground, background)
                else -> {
                    // Any role other than the three named ones is shown with initials, the same as
                    // an agent.
                    AgentAvatar(name, size, style, foreground, background)
                }
            }
        }
    }
}

@Composable
public fun ParticipantMoreAvatar(
    size: Dp = SMIDimens.Icon.dp32
) {
    AvatarContainer(size) {
        // The add icon gets only 4 dp of padding inside its circle, while the end-user icon gets 8
        // dp.
        val painter = MaterialTheme.icons.add
        Icon(
            painter = painter,
            contentDescription = stringResource(R.string.smi_message_search_user_avatar_accessibility),
            modifier = Modifier
                .size(size)
                .background(MaterialTheme.branding.chatFeed.avatarBackground, CircleShape)
                .padding(SMIDimens.Padding.dp4),
            tint = tintable(
                color = MaterialTheme.branding.chatFeed.avatarForeground,
                painter = MaterialTheme.icons.add,
            )
        )
    }
}

@Composable
private fun AvatarContainer(
    size: Dp,
    content: @Composable () -> Unit
) {
    // Clearing semantics with an empty block also drops the children's content descriptions, so
    // screen readers skip the avatar.
    Box(
        Modifier
            .clearAndSetSemantics { }
            .size(size),
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}

@Composable
private fun AgentAvatar(
    name: String,
    size: Dp,
    style: TextStyle,
    foreground: Color = MaterialTheme.branding.chatFeed.avatarForeground,
    background: Color = MaterialTheme.branding.chatFeed.avatarBackground,
) {
    // Kept in state so each scale causes a new composition and layout; remember holds the shrunken
    // style across recompositions.
    var textStyle by remember { mutableStateOf(style) }
    // Hides the text until fitting is finished, so the oversized intermediate layouts are never
    // painted.
    var shouldDrawText by remember { mutableStateOf(false) }
    val initials = name.initials

    Box(
        modifier = Modifier
            .background(background, CircleShape)
            .size(size),
        contentAlignment = Alignment.Center
    ) {
        // Each layout result feeds back into textStyle and triggers another layout. This repeats
        // until the text fits or the font reaches the floor.
        Text(
            text = initials,
            modifier = Modifier.drawWithContent { if (shouldDrawText) drawContent() },
            color = foreground,
            textAlign = TextAlign.Center,
            lineHeight = textStyle.lineHeight,
            softWrap = false,
            maxLines = 1,
            onTextLayout = { result ->
                if (textStyle.fontSize > MIN_FONT_SIZE && (result.didOverflowWidth || result.didOverflowHeight)) {
                    // Decrease the font size and shrink the text field.
                    logger.log(Level.INFO, "Overflow. Apply Scale: ${textStyle.fontSize}")
                    // Example: a 32 sp style that overflows becomes 27.2 sp, then 23.12 sp, and so
                    // on, one step per layout pass.
                    textStyle = textStyle.scale()
                } else {
                    // Text fits the AgentAvatar bounds; scale once more to leave some padding.
                    if (!shouldDrawText) {
                        // Runs only on the first pass that fits, because the flag set below blocks
                        // repeats. The text is therefore shrunk exactly one extra step, for
                        // example from 23.12 sp to about 19.65 sp.
                        logger.log(Level.INFO, "Avatar fits. Apply Padding")
                        textStyle = textStyle.scale()
                    }
                    // Setting this to true after the padding shrink lets the next layout, which
                    // fits, draw the text.
                    shouldDrawText = true
                }
            },
            style = textStyle,
        )
    }
}

@Composable
private fun ChatBotAvatar(
    size: Dp,
    foreground: Color = MaterialTheme.branding.chatFeed.avatarForeground,
    background: Color = MaterialTheme.branding.chatFeed.avatarBackground,
) {
    // The bot icon fills the whole circle with no padding, unlike the end-user icon.
    val painter = MaterialTheme.icons.botAvatar
    Icon(
        painter = painter,
        contentDescription = stringResource(R.string.smi_message_search_agent_bot_accessibility),
        modifier = Modifier
            .size(size)
            .background(background, CircleShape),
        tint = tintable(
            color = foreground,
            painter = MaterialTheme.icons.botAvatar,
        )
    )
}

@Composable
private fun EndUserAvatar(
    size: Dp,
    foreground: Color = MaterialTheme.branding.chatFeed.avatarForeground,
    background: Color = MaterialTheme.branding.chatFeed.avatarBackground,
) {
    // The end-user icon is inset 8 dp inside its background circle.
    val painter = MaterialTheme.icons.userAvatar
    Icon(
        painter = painter,
        contentDescription = stringResource(R.string.smi_message_search_user_avatar_accessibility),
        modifier = Modifier
            .size(size)
            .background(background, CircleShape)
            .padding(SMIDimens.Padding.dp8),
        tint = tintable(
            color = foreground,
            painter = MaterialTheme.icons.userAvatar
        )
    )
}

// Scales font size and line height down so the text fits the AgentAvatar circle.
private fun TextStyle.scale(scaleFactor: Float = 0.85f): TextStyle {
    // Font size and line height shrink by the same factor, which keeps their ratio; for example,
    // 32 sp with 40 sp line height becomes 27.2 sp with 34 sp.
    return this.copy(
        fontSize = fontSize * scaleFactor,
        lineHeight = lineHeight * scaleFactor,
        textAlign = TextAlign.Center,
    )
}
