package com.salesforce.android.smi.database.room.model.views

import androidx.room.DatabaseView

import java.util.UUID

// DatabaseView annotation allows us to populate an object off of a sqlite statement
@DatabaseView(
    value = """
    SELECT DISTINCT conversationId, subject, entryId FROM DatabaseParticipant
    WHERE isLeave = 0 or entryType='ParticipantAdded' GROUP BY subject, conversationId HAVING count(*) > 1 ORDER BY timestamp
"""
)
/**
 * Only subjects with more than one matching row in the same conversation appear in the view.
 */
internal data class DatabaseActiveParticipant(
    private val conversationId: UUID,
    val subject: String,
    private val entryId: String
)
