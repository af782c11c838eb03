package com.salesforce.android.smi.database.room.model.crossReference

import androidx.room.Entity
import java.util.UUID

/**
 * Database entity representing the cross-reference relationship between a conversation and a participant.
 *
 * @property identifier The unique identifier of the conversation.
 * @property subject The subject or identifier of the participant.
 */
@Entity(primaryKeys = ["identifier", "subject"])
internal data class DatabaseConversationParticipantCrossRef(
  val identifier: UUID,
  val subject: String,
)
