/*
 * Room row storing a message and a list of string values, at most one per entry because
 * parentEntryId is the primary key.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message.component.experienceType

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

@Entity
@TypeConverters
data class DatabaseExperienceType(
    @PrimaryKey val parentEntryId: String,
    val message: String,
    val values: List<String>
)
