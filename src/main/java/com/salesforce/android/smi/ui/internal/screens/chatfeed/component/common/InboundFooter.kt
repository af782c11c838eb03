/*
 * Renders the footer under an inbound chat message: the sender name, a separator and the formatted
 * time, plus a separator and a streaming label while streaming is set. InboundFooter builds the
 * text and a padded modifier, then passes them to FooterRow, which lays the pieces out in one row
 * and gives screen readers a single merged description. FooterText draws each piece in the small
 * body style with one shared color.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.animation.Animations
import com.salesforce.android.smi.ui.internal.common.domain.DateUtils
import com.salesforce.android.smi.ui.internal.common.domain.extensions.visible
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
fun InboundFooter(
    name: String,
    timestamp: Long,
    visible: Boolean = true,
    streaming: Boolean = false,
    color: Color = MaterialTheme.branding.chatFeed.timestamp,
) {
    // Formatted once so the same text feeds both the visible time and the accessibility
    // description.
    val timeText = DateUtils.timestampToTimeFormat(timestamp)

    // The start padding (an icon width plus 8 dp) is passed as a block to the visible extension,
    // together with the visible flag.
    Modifier
        .visible(visible) { Modifier.padding(start = SMIDimens.Icon.dp32 + SMIDimens.Padding.dp8) }
        .let { modifier ->
            FooterRow(modifier, "$name $timeText" + if (streaming) " ${stringResource(id = R.string.smi_streaming_revised)}" else "") {
                FooterText(name, color = color)
                FooterText(stringResource(id = R.string.smi_misc_separator), color = color)
                FooterText(timeText, color = color)
                // The streaming suffix fades in over 500 ms after a 1000 ms delay and disappears
                // at once, with no exit animation.
                AnimatedVisibility(
                    streaming,
                    enter = Animations.fadeIn(duration = 500, delayMillis = 1000),
                    exit = ExitTransition.None
                ) {
                    // Called with no text, so this inner row sets no description of its own.
                    FooterRow {
                        FooterText(stringResource(id = R.string.smi_misc_separator), color = color)
                        FooterText(stringResource(id = R.string.smi_streaming_revised), color = color)
                    }
                }
            }
        }
}

@Composable
private fun FooterRow(modifier: Modifier = Modifier, text: String? = null, content: @Composable RowScope.() -> Unit) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .semantics(true) {
                if (text != null) {
                    contentDescription = text
                }
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp4, Alignment.Start),
        content = content
    )
}

@Composable
private fun FooterText(text: String, modifier: Modifier = Modifier, color: Color = MaterialTheme.branding.chatFeed.timestamp) =
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = MaterialTheme.typography.bodySmall
    )
