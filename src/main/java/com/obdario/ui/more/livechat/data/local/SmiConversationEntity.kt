/*
 * Defines the Room row for one live-chat conversation. It is keyed by a UUID, holds a creation
 * instant and an optional end instant, and stores the pre-chat fields inline in columns prefixed
 * preChatData_.
 */
package com.obdario.ui.more.livechat.data.local

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.Instant
import java.util.UUID

@Entity(tableName = SmiConversationEntity.TABLE_NAME)
data class SmiConversationEntity(
    @PrimaryKey @ColumnInfo(name = "conversation_id")
    val conversationId: UUID,
    @ColumnInfo(name = "created_at")
    val createdAt: Instant,
    @ColumnInfo(name = "ended_at")
    val endedAt: Instant?,
    @Embedded(prefix = "preChatData_")
    val preChatData: PreChatDataEntity,
) {
    companion object {
        const val TABLE_NAME = "smi_conversation"
    }
}
