/*
 * Draws a round scroll-to-bottom button that animates in and out with visible, and, when count is
 * positive, pins a small counter chip to its top-end corner. All colours come from the chat feed's
 * branding group, and a tap anywhere on the circle calls onClick. The caller decides when the
 * badge shows and what count it carries; nothing here tracks unread entries.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

/**
 * The button that takes a scrolled-back feed to its newest entry, with the count of unread entries
 * when there are any.
 */
@Composable
internal fun NotificationBadge(visible: Boolean, count: Int, onClick: () -> Unit) {
    val colors = MaterialTheme.branding.chatFeed
    // The padding belongs to the animated wrapper and keeps the button clear of the screen edge.
    AnimatedVisibility(visible = visible, modifier = Modifier.padding(SMIDimens.Padding.dp12)) {
        // TopEnd lays the smaller counter over the button's upper corner instead of beside it.
        Box(contentAlignment = Alignment.TopEnd) {
            // Modifier order sets the sizes: the fill, border and click area cover the full 40 dp
            // circle, and the 8 dp padding comes last, so only the icon shrinks, to 40 - 2 × 8 =
            // 24 dp.
            Icon(
                painter = MaterialTheme.icons.scrollToBottom,
                contentDescription = null,
                tint = colors.notificationBadgeIcon,
                modifier = Modifier
                    .size(40.dp)
                    .background(colors.notificationBadgeBackground, CircleShape)
                    .border(1.dp, colors.notificationBadgeOutline, CircleShape)
                    .clickable(onClick = onClick)
                    .padding(SMIDimens.Padding.dp8),
            )
            // A count of zero or less shows the bare button; a count of 3 adds a chip reading "3".
            if (count > 0) {
                // The chip takes no clicks, and with horizontal padding only, CircleShape
                // stretches into a pill for counts such as "12".
                Text(
                    text = count.toString(),
                    color = colors.notificationBadgeCounterText,
                    style = MaterialTheme.typography.labelSmall,
                    modifier = Modifier
                        .background(colors.notificationBadgeCounterBackground, CircleShape)
                        .padding(horizontal = SMIDimens.Padding.dp4),
                )
            }
        }
    }
}
