/*
 * Room query result pairing a DatabaseErrorMessage with every DatabaseErrorDetail whose
 * parentErrorMessageId equals its parentEntryId; the list is empty when none match.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message.component.errorMessage

import androidx.room.Embedded
import androidx.room.Relation

data class DatabaseErrorMessageWithRelated(
    @Embedded val errorMessage: DatabaseErrorMessage,
    @Relation(
        parentColumn = "parentEntryId",
        entityColumn = "parentErrorMessageId"
    ) val errorDetails: List<DatabaseErrorDetail>
)
