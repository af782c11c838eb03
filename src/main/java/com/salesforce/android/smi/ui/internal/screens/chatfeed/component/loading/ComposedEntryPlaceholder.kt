/*
 * Draws a shimmering placeholder for one chat entry, filling the avatar, content and footer slots
 * of ComposedMessageContainer the way a real entry would. The avatar is a circle, the content is a
 * message bubble placeholder, and the footer is a row of two short bars. The single isEnd flag
 * goes to the container as its outbound flag and to the bubble, and it also decides whether the
 * footer bars sit at the end or the start of their row. When a caller omits isEnd,
 * Random.nextBoolean() picks a side on each call.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.loading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.salesforce.android.smi.ui.internal.animation.shimmerBackground
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.ComposedMessageContainer
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubblePlaceholder
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding

import kotlin.random.Random

/**
 * Composed to emulate a ComposedEntry element.
 * isEnd is so it can emulate orienting on the view.
 */
@Composable
internal fun ComposedEntryPlaceholder(
    isEnd: Boolean = Random.nextBoolean(),
    width: Dp = SMIDimens.Size.dp256,
    height: Dp = SMIDimens.Size.dp48,
) {
    // Children are spaced by dp4 and start-aligned whatever isEnd is, so the side comes only from
    // the container and the footer arrangement.
    Column(
        verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp4),
        horizontalAlignment = Alignment.Start,
    ) {
        // isOutbound receives isEnd, so one flag orients both the container and the bubble inside
        // it.
        ComposedMessageContainer(
            isOutbound = isEnd,
            avatar = {
                AvatarPlaceholder()
            },
            content = {
                MessageBubblePlaceholder(isEnd, width, height)
            },
            footer = {
                val horizontalArrangement =
                    if (isEnd) {
                        // Outbound entries push both footer bars to the row's end.
                        Alignment.End
                    } else {
                        // Inbound entries keep the footer bars at the row's start.
                        Alignment.Start
                    }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = SMIDimens.Icon.dp32 + SMIDimens.Padding.dp8, top = SMIDimens.Padding.dp4),
                    horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp4, horizontalArrangement),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The row's start padding is dp32 plus dp8, the avatar size plus a gap, so
                    // these two bars begin past the avatar column.
                    FooterPlaceholder()
                    FooterPlaceholder()
                }
            },
        )
    }
}

/**
 * This circle is dp32 across, matching the inset used by the footer row, and shimmers in the
 * branding's avatar loading colour.
 */
@Composable
private fun AvatarPlaceholder() {
    Spacer(
        modifier = Modifier
            .size(SMIDimens.Icon.dp32)
            .shimmerBackground(MaterialTheme.branding.loading.avatar, CircleShape),
    )
}

/**
 * This pill is 48 wide and 12 high with dp16 corners and shimmers in the branding's text
 * placeholder loading colour.
 */
@Composable
private fun FooterPlaceholder() {
    Spacer(
        modifier = Modifier.size(height = SMIDimens.Size.dp12, width = SMIDimens.Size.dp48)
            .shimmerBackground(MaterialTheme.branding.loading.textPlaceholder, RoundedCornerShape(SMIDimens.Radius.dp16)),
    )
}
