package com.salesforce.android.smi.database.room.model.crossReference

import androidx.room.Entity

/**
 * Database entity representing the cross-reference information between form items and selected options.
 *
 * @property id The ID of the associated option item of the associated form item.
 * @property optionId The ID of the associated selected option.
 */
@Entity(primaryKeys = ["id", "optionId"])
internal data class DatabaseFormOptionItemSelectionCrossRef(
  val id: Long,
  val optionId: String,
)
