package com.salesforce.android.smi.database.room.model.crossReference

import androidx.room.Entity
import java.util.UUID

/**
 * `DatabaseChoiceListCrossRef` is an Android Room entity used to store the relationship between
 * a choice list and a conversation in an SQLite database. Each instance represents a unique record
 * with a composite primary key consisting of [choiceListId] and [conversationId].
 *
 * @property name the human-readable name associated with the choice list.
 * @property choiceListId the unique identifier for the choice list. It is part of the primary key.
 * @property conversationId the UUID of the conversation associated with this choice list record.
 *
 * @see Entity
 */
@Entity(primaryKeys = ["choiceListId", "conversationId"])
internal data class DatabaseChoiceListCrossRef(
  val name: String,
  val choiceListId: String,
  val conversationId: UUID,
)
