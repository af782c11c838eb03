package com.salesforce.android.smi.database.room.model.crossReference

import androidx.room.Entity

/**
 * Database entity representing the cross-reference relationship between multiple entries and a participant.
 *
 * @property unitId The unique ID unit of the associated participant.
 * @property subject The subject or identifier of the participant.
 */
@Entity(primaryKeys = ["unitId", "subject"])
internal data class DatabaseEntriesParticipantCrossRef(
  val unitId: Long,
  val subject: String,
)
