/*
 * Renders a form entry in the chat feed as a non-local message bubble with the form title as its
 * body. A leading icon block sits inside that bubble. The isEnabled flag picks the icon's
 * background and tint from the branding theme, so a disabled form looks muted without changing the
 * layout.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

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

import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

@Composable
internal fun FormMessageEntry(
    entryId: String,
    title: String,
    isEnabled: Boolean
) {
    // A disabled background comes from the common branding group.
    val iconBackground = when (isEnabled) {
        true -> MaterialTheme.branding.common.iconBackground
        false -> MaterialTheme.branding.common.iconDisabled
    }
    // The disabled tint comes from the form branding group, while the enabled tint comes from the
    // common group.
    val iconForeground = when (isEnabled) {
        true -> MaterialTheme.branding.common.iconForeground
        false -> MaterialTheme.branding.form.formCellIconDisabled
    }

    // Passing isLocal as false fixes every form entry to the non-local bubble, and entryId is
    // handed through unchanged.
    MessageBubble(
        isLocal = false,
        entryId = entryId,
        leading = {
            Box(
                modifier = Modifier
                    .background(iconBackground)
                    .fillMaxHeight(),
                contentAlignment = Alignment.Center
            ) {
                val icon = MaterialTheme.icons.form
                // The contentDescription is null, so accessibility services skip the icon and the
                // title carries the meaning.
                Icon(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier.padding(SMIDimens.Padding.dp12),
                    tint = iconForeground.tintable(icon)
                )
            }
        }
    ) {
        // The title is the bubble's only body content, shown in the medium body style.
        Text(
            text = title,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
