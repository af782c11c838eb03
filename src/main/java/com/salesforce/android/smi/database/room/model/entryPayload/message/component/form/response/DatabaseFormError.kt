package com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response

import androidx.room.Entity

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormError

/**
 * The entry id is the key, as in CoreDatabase_Impl's schema, so an entry holds one error.
 */
@Entity(primaryKeys = ["parentEntryId"])
internal class DatabaseFormError(
    val parentEntryId: String,
    val errorType: FormError.ErrorType,
    val errorMessage: String,
    val errorCode: String?,
)
