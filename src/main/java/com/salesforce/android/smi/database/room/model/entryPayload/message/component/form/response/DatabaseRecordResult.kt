package com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response

import androidx.room.Entity

/**
 * Every field is in the key, so exact repeats of a result collapse into one row.
 */
@Entity(primaryKeys = ["parentEntryId", "recordReferenceId", "isCreated", "resultMessage"])
internal class DatabaseRecordResult(
    val parentEntryId: String,
    val recordReferenceId: String,
    val isCreated: Boolean,
    val resultMessage: String?,
)
