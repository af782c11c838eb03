package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.icons
import java.util.UUID

/** Text content for [MessageBubbleTruePreview]. */
private val MessageBubbleTextPreview = @Composable {
    Text(text = "Hello World")
}

/** Text content for [MessageBubbleFalsePreview]. */
private val MessageBubbleTextContentPreview = @Composable {
    Text(text = "Hello World")
}

/**
 * Preview for an inbound message bubble with text content.
 */
private val MessageBubbleTruePreview = @Composable {
    // The id is a fresh random UUID on every composition, so no two renders share an id.
    MessageBubble(
        isInbound = true,
        id = UUID.randomUUID().toString(),
        textContent = {
            MessageBubbleTextPreview()
        },
    )
}

/**
 * Preview for an outbound message bubble with text content.
 */
private val MessageBubbleFalsePreview = @Composable {
    // Same as the inbound preview but with isInbound false, so only the bubble direction differs.
    MessageBubble(
        isInbound = false,
        id = UUID.randomUUID().toString(),
        textContent = {
            MessageBubbleTextContentPreview()
        },
    )
}

/** Icon content for [MessageBubbleTrueIconPreview]. */
private val MessageBubbleIconBoxPreview = @Composable {
    // fillMaxHeight makes the icon box stretch to the bubble's height, which the ten-line text
    // beside it makes tall.
    Box(
        modifier = Modifier
            .background(Color.Red)
            .padding(SMIDimens.Padding.dp12)
            .fillMaxHeight(),
        contentAlignment = Alignment.Center
    ) {
        // contentDescription is null, so accessibility services skip the icon.
        Icon(
            MaterialTheme.icons.error,
            contentDescription = null
        )
    }
}

/** Text content for [MessageBubbleTrueIconPreview]. */
private val MessageBubbleSpacedTextPreview = @Composable {
    // Each letter sits on its own line, giving ten lines, so the bubble grows tall enough to show
    // how the icon content fills it.
    Text(text = "H\ne\nl\nl\no\nW\no\nr\nl\nd")
}

/**
 * Preview for an inbound message bubble with icon content next to
 * multi-line text content.
 */
private val MessageBubbleTrueIconPreview = @Composable {
    // Passes both iconContent and textContent, unlike the text-only previews that pass only
    // textContent.
    MessageBubble(
        isInbound = true,
        id = UUID.randomUUID().toString(),
        iconContent = {
            MessageBubbleIconBoxPreview()
        },
        textContent = {
            MessageBubbleSpacedTextPreview()
        }
    )
}

/** Icon content for [MessageBubbleFalseIconPreview]. */
private val MessageBubbleIconBoxContentPreview = @Composable {
    // Same box as the inbound icon preview: red background, 12dp padding and full height of the
    // bubble.
    Box(
        modifier = Modifier
            .background(Color.Red)
            .padding(SMIDimens.Padding.dp12)
            .fillMaxHeight(),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            MaterialTheme.icons.error,
            contentDescription = null
        )
    }
}

/** Text content for [MessageBubbleFalseIconPreview]. */
private val MessageBubbleSpacedTextContentPreview = @Composable {
    Text(text = "H\ne\nl\nl\no\nW\no\nr\nl\nd")
}

/**
 * Preview for an outbound message bubble with icon content next to
 * multi-line text content.
 */
private val MessageBubbleFalseIconPreview = @Composable {
    // Outbound version of the icon preview, with the same icon and ten-line text on the other
    // side.
    MessageBubble(
        isInbound = false,
        id = UUID.randomUUID().toString(),
        iconContent = {
            MessageBubbleIconBoxContentPreview()
        },
        textContent = {
            MessageBubbleSpacedTextContentPreview()
        }
    )
}

/** Preview for an inbound message bubble placeholder. */
private val MessageBubblePlaceholderTruePreview = @Composable {
    // topMargin 256dp and bottomMargin 48dp set the space the placeholder takes above and below.
    MessageBubblePlaceholder(
        isInbound = true,
        topMargin = SMIDimens.Size.dp256,
        bottomMargin = SMIDimens.Size.dp48
    )
}

/**
 * Preview for an outbound message bubble placeholder.
 */
private val MessageBubblePlaceholderFalsePreview = @Composable {
    // Same margins as the inbound placeholder, so only the direction changes.
    MessageBubblePlaceholder(
        isInbound = false,
        topMargin = SMIDimens.Size.dp256,
        bottomMargin = SMIDimens.Size.dp48
    )
}
