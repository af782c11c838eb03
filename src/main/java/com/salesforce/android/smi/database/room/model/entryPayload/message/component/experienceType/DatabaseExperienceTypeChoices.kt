/*
 * Room row for one experience-type choice, keyed by its own id; many rows can share a
 * parentEntryId, and only message, targetProperty and sourceType may be null.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message.component.experienceType

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DatabaseExperienceTypeChoices(
    @PrimaryKey val id: String,
    val parentEntryId: String,
    val message: String?,
    val targetType: String,
    val targetProperty: String?,
    val sourceType: String?,
    val optionType: String,
)
