/*
 * Supplies two public composable lambdas, an icon and a title for the pre-chat card, and a preview
 * of PreChatBubbleEntry. Their type is @Composable () -> Unit, so they can be passed as slot
 * content. Their look comes from MaterialTheme.icons, MaterialTheme.branding and the typography.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

/**
 * fillMaxHeight with center alignment centers the icon vertically within the parent's height. The
 * icon is inset from the start edge by SMIDimens.Padding.dp12.
 */
val preChatIconPreview = @Composable {
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .padding(start = SMIDimens.Padding.dp12),
        contentAlignment = Alignment.Center
    ) {
        // tintable receives both the branding icon colour and the painter itself. A null
        // contentDescription makes accessibility services treat the icon as decorative.
        Icon(
            painter = MaterialTheme.icons.preChatCard,
            tint = tintable(
                MaterialTheme.branding.common.iconForeground,
                MaterialTheme.icons.preChatCard,
            ),
            contentDescription = null
        )
    }
}

/**
 * widthIn caps the title at SMIDimens.Size.dp128, so a longer localized string wraps onto more
 * lines.
 */
val preChatTitlePreview = @Composable {
    Text(
        text = stringResource(id = R.string.smi_pre_chat_submission_card_title),
        modifier = Modifier.widthIn(max = SMIDimens.Size.dp128),
        color = MaterialTheme.branding.chatFeed.sentBubbleText,
        style = MaterialTheme.typography.bodyMedium
    )
}

@Preview(showBackground = true, showSystemUi = false)
@Composable
private fun preChatBubbleEntryPreview() {
    PreChatBubbleEntry()
}
