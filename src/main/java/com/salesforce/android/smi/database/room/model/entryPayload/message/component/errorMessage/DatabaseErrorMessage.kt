/*
 * Room row holding an error title and code; parentEntryId as primary key allows one row per entry.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message.component.errorMessage

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DatabaseErrorMessage(
    @PrimaryKey val parentEntryId: String,
    val title: String,
    val errorCode: String
)
