/*
 * Room row recording one response to experience-type choices: its own id, the owning entry, a
 * response type taken from the network domain model, and the selected values as strings.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message.component.experienceType

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.experienceType.ExperienceTypeChoicesResponse

/**
 * Because id, not parentEntryId, is the key, several responses can be stored for the same entry.
 */
@Entity
@TypeConverters
data class DatabaseExperienceTypeResponse(
    @PrimaryKey val id: String,
    val parentEntryId: String,
    val responseType: ExperienceTypeChoicesResponse.ExperienceTypeResponseType,
    val selectedValues: List<String>
)
