package com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response

import androidx.room.Entity

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormError

/**
 * Every field is in the key, so an entry holds each distinct error only once.
 */
@Entity(primaryKeys = ["parentEntryId", "errorType", "errorMessage", "errorCode"])
internal class DatabaseFormError(
    val parentEntryId: String,
    val errorType: FormError.ErrorType,
    val errorMessage: String,
    val errorCode: String?,
)
