/*
 * Defines a Room view of shown plain-text chat message entries whose sequence number is above the
 * Chasitor entry's seenSequenceNumber.
 */
package com.salesforce.android.smi.database.room.model.views

import androidx.room.DatabaseView

import java.util.UUID

/**
 * LIMIT -1 OFFSET 1 keeps every row except the first one returned.
 */
@DatabaseView(
    value =
    """
    SELECT DISTINCT conversationId, entryId
    FROM DatabaseConversationEntry
    WHERE SequenceNumber  > (SELECT seenSequenceNumber FROM DatabaseConversationEntry WHERE participantChangedType = 'Chasitor')
    AND contentType = 'text/plain'
    AND contentVisibility = 'Shown'
    AND entryType = 'ChatMessage'
    LIMIT -1 OFFSET 1
"""
)
internal data class DatabaseUnreadMessageConversationEntries(
    private var conversationId: UUID,
    private var entryId: String
)
