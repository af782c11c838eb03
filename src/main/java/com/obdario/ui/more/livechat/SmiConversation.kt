/*
 * One locally stored chat conversation. A null endedAt means it has not been marked ended.
 */
package com.obdario.ui.more.livechat

import java.time.Instant
import java.util.UUID

data class SmiConversation(
    val conversationId: UUID,
    val createdAt: Instant,
    val endedAt: Instant?,
    val preChatData: PreChatData,
)
