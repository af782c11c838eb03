/*
 * Sends non-blank text through the throttled client and records the result as the last outbound
 * entry; whitespace-only text sends nothing.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed

import com.salesforce.android.smi.ui.internal.common.domain.extensions.throttled

internal suspend fun ChatFeedViewModel.sendMessageAction(
    message: String
) {
    if (message.isBlank()) return
    (conversationClient.throttled.sendMessage(message)).let(
        ::updateLastOutboundEntry
    )
}
