/*
 * Renders a placeholder chat bubble for a feed entry that cannot be shown otherwise: a localized
 * message inside MessageBubble, with an error icon on a branded background in the leading slot.
 * The same string is both the visible text and the icon's accessibility description. isSent
 * decides the bubble side through isLocal and also picks the text color.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.getBranding
import com.salesforce.android.smi.ui.internal.theme.getIcons

/**
 * Displays Unknown chat feed entry
 * @param[isSent]  Flag representing whether it is sent by local user
 */
@Composable
fun UnknownEntry(isSent: Boolean) {
    // Looked up once and used twice, so the icon's content description always matches the bubble
    // text.
    val message = stringResource(id = R.string.smi_unknown_entry_message)

    // The entryId is a fixed constant, so every unknown entry gets the same id whatever its
    // content.
    MessageBubble(
        isLocal = isSent,
        entryId = "UNKNOWN_ENTRY",
        leading = {
            Box(
                modifier = Modifier
                    .background(getBranding(MaterialTheme).chatFeed.unknownEntryErrorIconBackground)
                    .fillMaxHeight(),
                contentAlignment = Alignment.Center,
            ) {
                // The icon is centered in a box that fills the leading slot's height, so the error
                // background spans the whole bubble height with 12 dp of padding around the icon.
                Icon(
                    painter = getIcons(MaterialTheme).error,
                    contentDescription = message,
                    modifier = Modifier.padding(SMIDimens.Padding.dp12),
                    tint = getBranding(MaterialTheme).common.iconError.tintable(getIcons(MaterialTheme).error),
                )
            }
        },
    ) {
        // Centers the text vertically and places any children 8 dp apart from the start edge.
        Row(
            horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = message,
                color = when (isSent) {
                    // Follows the same isSent flag as isLocal above, so sent bubbles use the sent
                    // text color and received ones the received color.
                    true -> getBranding(MaterialTheme).chatFeed.sentBubbleText
                    false -> getBranding(MaterialTheme).chatFeed.receivedBubbleText
                },
            )
        }
    }
}
