/*
 * Converts a choices experience-type format into its database row, copying the message text and
 * the target, source and option fields unchanged.
 */
package com.salesforce.android.smi.database.mapper.entryPayload.message.component.experienceType

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.experienceType.DatabaseExperienceTypeChoices
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat

/**
 * parentEntryId is written into both choicesId and messageId, so both keys of the row share the
 * same value.
 */
fun ChoicesFormat.ExperienceTypeFormat.mapToDatabaseExperienceTypeChoices(parentEntryId: String) =
    DatabaseExperienceTypeChoices(
        choicesId = parentEntryId,
        message = message,
        targetType = targetType,
        targetProperty = targetProperty,
        sourceType = sourceType,
        optionType = optionType,
        messageId = parentEntryId
    )
