/*
 * Renders a link entry in the chat feed as a message bubble with zero inner padding, showing an
 * optional file preview above an info bar. RichLinkEntry picks a width modifier from whether a
 * file is present and passes it down to InfoBar. InfoBar applies that modifier to the title and
 * subtitle texts, and overlays a trailing chevron on the text column.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.AttachmentRendering
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.defaultInboundColors
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons
import java.io.File

@Composable
internal fun RichLinkEntry(
    isOutbound: Boolean,
    entryId: String,
    title: String,
    uri: Uri?,
    file: File? = null,
) {

    // With no file, the texts set the bubble's width, so a minimum width stops short titles from
    // making a very narrow bubble; with a file, the texts fill the width the preview sets.
    val bubbleModifier = if (file == null) {
        Modifier.widthIn(min = SMIDimens.Size.dp128)
    } else {
        Modifier.fillMaxWidth()
    }
    // Inbound colors are used for both directions; isOutbound only reaches MessageBubble as
    // isLocal.
    val colors = defaultInboundColors()

    MessageBubble(
        isLocal = isOutbound,
        contentPadding = PaddingValues(SMIDimens.zero),
        entryId = entryId,
        colors = colors,
        content = {
            Column(
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The preview's height is clamped between the dp64 and dp256 sizes, so very tall
                // or very flat images cannot stretch or squash the bubble.
                if (file != null) {
                    AttachmentRendering(
                        modifier = Modifier
                            .fillMaxWidth()
                            .sizeIn(
                                minHeight = SMIDimens.Size.dp64,
                                maxHeight = SMIDimens.Size.dp256,
                            ),
                        data = file,
                        contentDescription = stringResource(R.string.smi_image_accessibility),
                    )
                }
                // The width modifier goes to the texts inside InfoBar, not to its padded Box.
                InfoBar(bubbleModifier, title, uri)
            }
        }
    )
}

@Composable
private fun InfoBar(modifier: Modifier = Modifier, title: String, uri: Uri?) {
    // CenterEnd places the chevron at the right edge, centred vertically, on top of the text
    // column rather than beside it.
    Box(
        modifier = Modifier.padding(SMIDimens.Padding.dp12),
        contentAlignment = Alignment.CenterEnd
    ) {
        val iconSize = SMIDimens.Icon.dp20
        // Leaves room for the trailing icon
        val columnModifier =
            Modifier.padding(end = SMIDimens.Padding.dp8 + iconSize)
        // The end padding is the dp8 gap plus the icon's own size, so text never runs under the
        // overlaid chevron.
        Column(
            modifier = columnModifier,
            verticalArrangement = Arrangement.spacedBy(
                SMIDimens.Padding.dp4,
                Alignment.CenterVertically
            ),
            horizontalAlignment = Alignment.Start,
        ) {

            // The received-bubble text color matches the inbound colors chosen above.
            val termsTextColor = MaterialTheme.branding.chatFeed.receivedBubbleText;
            // Title
            Text(
                modifier = modifier,
                text = title,
                color = termsTextColor,
                style = MaterialTheme.typography.bodyMedium,
            )
            // Subtitle
            uri?.authority?.let {
                // The subtitle appears only when the URI is non-null and has an authority such as
                // a host name; otherwise only the title is shown.
                Text(
                    modifier = modifier,
                    text = it,
                    color = termsTextColor,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        // Icon
        Icon(
            MaterialTheme.icons.chevronEnd,
            null,
            Modifier.size(iconSize),
            tint = MaterialTheme.branding.common.iconBackgroundSecondary.tintable(MaterialTheme.icons.chevronEnd)
        )
    }
}
