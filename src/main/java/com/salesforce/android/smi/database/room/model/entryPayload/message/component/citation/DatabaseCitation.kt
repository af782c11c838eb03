/*
 * Room table row for one citation, keyed by an id the database generates.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
internal data class DatabaseCitation(
    val parentEntryId: String,
    @PrimaryKey(autoGenerate = true) val id: Long = 0
)
