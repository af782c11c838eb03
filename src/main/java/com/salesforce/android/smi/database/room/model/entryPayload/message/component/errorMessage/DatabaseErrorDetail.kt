/*
 * Room table row holding one error-detail string, linked to its parent by parentErrorMessageId;
 * Room generates the id when it is left at 0.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message.component.errorMessage

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DatabaseErrorDetail(
    val parentErrorMessageId: String,
    val errorMessage: String,
    @PrimaryKey(autoGenerate = true) val id: Long = 0
)
