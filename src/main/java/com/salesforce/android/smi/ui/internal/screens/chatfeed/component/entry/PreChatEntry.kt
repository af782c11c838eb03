/*
 * Shows the pre-chat submission as an outgoing message bubble holding SmiPreChatBubble. The
 * participant slot is empty, and a fixed label string is passed in place of a formatted timestamp.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.runtime.Composable

import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble

@Composable
fun PreChatBubbleEntry() {
    MessageBubble(
        isOutgoing = true,
        timeStamp = "PRE_CHAT_SUBMISSION",
        participant = { },
    ) {
        SmiPreChatBubble()
    }
}
