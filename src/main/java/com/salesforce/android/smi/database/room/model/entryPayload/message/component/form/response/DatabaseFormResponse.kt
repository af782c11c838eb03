/*
 * Holds one form response per conversation entry, with every field except the entry id optional
 * and defaulting to null.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response

import androidx.room.Entity
import androidx.room.TypeConverters

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult

/**
 * The entry id is the only key, so a second row for the same entry conflicts with the first.
 */
@Entity(primaryKeys = ["parentEntryId"])
@TypeConverters(DatabaseFormResponseTypeConverter::class)
internal class DatabaseFormResponse(
    val parentEntryId: String,
    val resultType: FormResult.FormResultType? = null,
    val formTitle: String? = null,
    val inputValues: List<DatabaseFormRetrieveResponse>? = null,
)
