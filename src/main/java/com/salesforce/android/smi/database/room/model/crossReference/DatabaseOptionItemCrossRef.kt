package com.salesforce.android.smi.database.room.model.crossReference

import androidx.room.Entity

/**
 * Database entity representing the cross-reference relationship between items and their associated options.
 *
 * @property entryId The ID of the associated item entry.
 * @property optionId The ID of a selected option associated with the [entryId].
 */
@Entity(primaryKeys = ["entryId", "optionId"])
internal data class DatabaseOptionItemCrossRef(
  val entryId: String,
  val optionId: String,
)
