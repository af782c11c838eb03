/*
 * Defines a read-only Room view that lists client responses to a choices prompt, each with the
 * chosen option and the entry it answers.
 */
package com.salesforce.android.smi.database.room.model.views

import androidx.room.DatabaseView

/**
 * Keeps only non-dirty ClientResponse entries whose replyId and conversationId equal those of a
 * ChoicesResponse entry with plain-text content; SQLite compares = against each subquery's first
 * row.
 */
@DatabaseView(
    value =
    """
    SELECT e1.entryId, e2.optionId, e2.originalEntryId FROM DatabaseConversationEntry as e1 JOIN DatabasePersistedContent as e2 ON e1.persistedContentId = e2.recordID  WHERE e1.isDirty = 0 AND e1.entryType = 'ClientResponse' AND e1.replyId = (
            SELECT DISTINCT entryId
                FROM DatabaseConversationEntry AS R INNER JOIN DatabasePersistedContent AS m
                ON R.persistedContentId = m.recordID
                WHERE R.entryType = 'ChoicesResponse'
                AND m.originalContentType = "text/plain" AND R.conversationId = m.conversationId
        ) AND e1.conversationId = (
            SELECT DISTINCT conversationId
                FROM DatabaseConversationEntry AS R INNER JOIN DatabasePersistedContent AS m
                ON R.persistedContentId = m.recordID
                WHERE R.entryType = 'ChoicesResponse'
                AND m.originalContentType = "text/plain" AND R.conversationId = m.conversationId
        )
    """
)
internal data class DatabaseChoicesResponse(
    private var entryId: String,
    private var optionId: String,
    private var originalEntryId: String
)
