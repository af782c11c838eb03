/*
 * Converts a choices-response experience-type format into a database row. It copies the response
 * type and selected values and links the row to its parent entry through messageId.
 */
package com.salesforce.android.smi.database.mapper.entryPayload.message.component.experienceType

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.experienceType.DatabaseExperienceTypeResponse
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.experienceType.ExperienceTypeChoicesResponse
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat

import java.util.UUID

/**
 * responseId is a fresh random UUID on every call, so mapping the same response twice yields rows
 * with different ids. The when over the response has a single branch. Because it is an expression
 * without else, it compiles only while that selection subtype is the sole subtype, and a new
 * response subtype needs a branch here.
 */
fun ChoicesResponseFormat.ExperienceTypeFormat.mapToDatabaseExperienceTypeResponse(parentEntryId: String) =
    DatabaseExperienceTypeResponse(
        responseId = UUID.randomUUID().toString(),
        responseType = experienceTypeResponse.responseType,
        selectedValues = when (val experienceTypeResponse = experienceTypeResponse) {
            is ExperienceTypeChoicesResponse.ExperienceTypeChoicesResponseSelection -> experienceTypeResponse.selectedValues
        },
        messageId = parentEntryId
    )
