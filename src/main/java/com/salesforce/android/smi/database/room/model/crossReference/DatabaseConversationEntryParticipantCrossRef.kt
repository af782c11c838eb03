package com.salesforce.android.smi.database.room.model.crossReference

import androidx.room.Entity

/**
 * Database entity representing the cross-reference relationship between a conversation entry and a participant.
 *
 * @property entryId The ID of the associated conversation entry.
 * @property subject The subject or identifier of the participant.
 */
@Entity(primaryKeys = ["entryId", "subject"])
internal data class DatabaseConversationEntryParticipantCrossRef(
  val entryId: String,
  val subject: String,
)
