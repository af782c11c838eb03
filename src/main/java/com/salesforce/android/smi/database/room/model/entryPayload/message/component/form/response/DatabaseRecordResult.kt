package com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response

import androidx.room.Entity

/**
 * The entry id is the key, as in CoreDatabase_Impl's schema, so an entry holds one result.
 */
@Entity(primaryKeys = ["parentEntryId"])
internal class DatabaseRecordResult(
    val parentEntryId: String,
    val recordReferenceId: String,
    val isCreated: Boolean,
    val resultMessage: String?,
)
