/*
 * Draws chat message bubbles and their loading placeholders, aligned to the end of the row for
 * local messages and to the start for others. MessageBubble reads the entry focus state from
 * LocalEntryFocusState; when its entry is flagged, the outline starts in the highlight color at a
 * thicker stroke, then after a pause fades back to the plain outline color and marks the focus
 * state as animated. MessageBubble and MessageBubblePlaceholder both wrap their content in
 * MessageContainer and take their corners from getBubbleShape, so a placeholder sits and looks
 * like the bubble it stands for. Default color sets are read from the branding theme.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.animation.Animatable
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.salesforce.android.smi.ui.internal.animation.shimmerBackground
import com.salesforce.android.smi.ui.internal.theme.SMIDimens.Padding
import com.salesforce.android.smi.ui.internal.theme.SMIDimens.Radius
import com.salesforce.android.smi.ui.internal.theme.SMIDimens.Stroke
import com.salesforce.android.smi.ui.internal.theme.SMIDimens.zero
import com.salesforce.android.smi.ui.internal.theme.branding

import kotlinx.coroutines.delay

/**
 * Colors and shape default from isLocal, so a caller passing only isLocal gets matching colors,
 * corner tail and alignment.
 */
@Composable
internal fun MessageBubble(
    modifier: Modifier = Modifier,
    isLocal: Boolean,
    entryId: String,
    colors: BubbleColors = if (isLocal) defaultOutboundColors() else defaultInboundColors(),
    leading: (@Composable () -> Unit)? = null,
    contentPadding: PaddingValues = messageBubbleDefaultContentPadding(),
    spacing: Dp = zero,
    intrinsicHeight: Boolean = true,
    shape: Shape = getBubbleShape(isLocal),
    content: @Composable () -> Unit,
) {
    val entryFocusState = LocalEntryFocusState.current
    // The Boolean value of this state decides whether the outline starts in its highlight color.
    val animatedFocusState = entryFocusState.rememberAnimatedState(entryId)
    val outlineColor = animatedFocusState.value

    // Keyed on the focus flag, so each flip builds a new Animatable that starts from the highlight
    // or plain color instead of resuming an earlier fade.
    val initialOverlayColor = remember(outlineColor) {
        Animatable(
            if (outlineColor) colors.containerOutlineHighlightColor else colors.containerOutlineColor
        )
    }

    // The width follows exact equality with the highlight color. At focus the color equals it and
    // the target is 3dp. Once animateTo moves the color even slightly, the target drops to 1dp, so
    // the stroke thins as soon as the fade begins, animated by animateDpAsState.
    val outlineWidth by animateDpAsState(
        targetValue = if (initialOverlayColor.value == colors.containerOutlineHighlightColor) Stroke.dp3 else Stroke.dp1,
        label = "highlightAnimation"
    )

    MessageContainer(isLocal) {
        Surface(
            modifier = modifier.semantics(mergeDescendants = false) {
                testTag = "MESSAGE_BUBBLE_SURFACE_TEST_TAG"
            },
            shape = shape,
            color = colors.containerColor,
            contentColor = colors.contentColor,
            tonalElevation = 0.dp,
            shadowElevation = 0.dp,
            border = BorderStroke(outlineWidth, initialOverlayColor.value)
        ) {
            // With IntrinsicSize.Max the row is as tall as its tallest child, so leading content
            // can stretch to the bubble's height. Passing false for intrinsicHeight lets the row
            // wrap its children.
            Row(
                modifier = if (intrinsicHeight) Modifier.height(IntrinsicSize.Max) else Modifier,
                horizontalArrangement = Arrangement.spacedBy(spacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                leading?.invoke()
                Box(
                    modifier = Modifier.padding(contentPadding),
                    contentAlignment = Alignment.TopStart
                ) {
                    content()
                }
            }
        }
    }

    // Restarts whenever the focus flag changes. When it is true, the effect waits 2000 ms, fades
    // the outline over 3000 ms, and only then sets isAnimated. If the flag changes first, the
    // effect is cancelled and isAnimated stays unset. When the flag is false, nothing happens.
    LaunchedEffect(animatedFocusState.value) {
        if (animatedFocusState.value) {
            delay(2000)

            initialOverlayColor.animateTo(
                targetValue = colors.containerOutlineColor,
                animationSpec = tween(durationMillis = 3000)
            )

            entryFocusState.isAnimated = true
        }
    }
}

/**
 * A full-width row that pushes local content to the end and other content to the start, aligned to
 * the bottom.
 */
@Composable
private fun MessageContainer(
    isLocal: Boolean,
    content: @Composable RowScope.() -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = if (isLocal) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
        content = content
    )
}

/**
 * Every side defaults to 12dp, and callers can override single sides.
 */
internal fun messageBubbleDefaultContentPadding(
    start: Dp = Padding.dp12,
    top: Dp = Padding.dp12,
    end: Dp = Padding.dp12,
    bottom: Dp = Padding.dp12,
): PaddingValues = PaddingValues(start, top, end, bottom)

/**
 * Only the container, content and highlight colors are set here; every other BubbleColors field
 * keeps its own default.
 */
@Composable
internal fun defaultOutboundColors(
    containerColor: Color = MaterialTheme.branding.chatFeed.sentBubbleBackground,
    contentColor: Color = MaterialTheme.branding.chatFeed.sentBubbleText,
    highlightColor: Color = MaterialTheme.branding.options.messageSearch.highlightBorderUser,
): BubbleColors = BubbleColors(
    containerColor = containerColor,
    contentColor = contentColor,
    containerOutlineHighlightColor = highlightColor
)

/**
 * The plain outline defaults to the text color, while the received-bubble border becomes the
 * leading outline color.
 */
@Composable
internal fun defaultInboundColors(
    containerColor: Color = MaterialTheme.branding.chatFeed.receivedBubbleBackground,
    contentColor: Color = MaterialTheme.branding.chatFeed.receivedBubbleText,
    buttonDisabledBackground: Color = MaterialTheme.branding.common.buttonDisabledBackground,
    buttonDisabledText: Color = MaterialTheme.branding.common.buttonDisabledText,
    containerBorderColor: Color = MaterialTheme.branding.chatFeed.receivedBubbleBorder,
    containerOutlineColor: Color = contentColor,
    containerOutlineHighlightColor: Color = containerBorderColor,
    highlightColor: Color = MaterialTheme.branding.options.messageSearch.highlightBorderAgent,
): BubbleColors = BubbleColors(
    containerColor = containerColor,
    contentColor = contentColor,
    disabledContainerColor = buttonDisabledBackground,
    disabledContentColor = buttonDisabledText,
    containerOutlineColor = containerOutlineColor,
    containerLeadingOutlineColor = containerBorderColor,
    containerOutlineHighlightColor = highlightColor
)

/**
 * All corners are 16dp except the bottom corner on the bubble's aligned side. That is bottom-end
 * for local bubbles and bottom-start for others, which forms the tail.
 */
private fun getBubbleShape(isLocal: Boolean) =
    RoundedCornerShape(
        topStart = Radius.dp16,
        topEnd = Radius.dp16,
        bottomStart = if (isLocal) Radius.dp16 else zero,
        bottomEnd = if (isLocal) zero else Radius.dp16
    )

/**
 * A fixed-size shimmering box in the loading branding color, using the same alignment and shape as
 * a real bubble.
 */
@Composable
internal fun MessageBubblePlaceholder(
    isLocal: Boolean,
    width: Dp,
    height: Dp,
) {
    val backgroundColor = if (isLocal) {
        MaterialTheme.branding.loading.sentBubbleBackground
    } else {
        MaterialTheme.branding.loading.receivedBubbleBackground
    }
    MessageContainer(isLocal = isLocal) {
        Box(
            modifier = Modifier
                .size(
                    width = width,
                    height = height
                )
                .shimmerBackground(
                    color = backgroundColor,
                    shape = getBubbleShape(isLocal)
                ),
        )
    }
}
