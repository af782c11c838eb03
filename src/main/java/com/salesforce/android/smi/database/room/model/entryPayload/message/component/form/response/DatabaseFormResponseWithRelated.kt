/*
 * Gathers a stored form response with its inputs, record results and errors, each list loaded by
 * Room from its own table where parentEntryId matches the response's entry id.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Since errors and records are keyed by entry id alone, those two lists hold at most one row each.
 */
internal class DatabaseFormResponseWithRelated(
    @Embedded val base: DatabaseFormResponse,
    @Relation(
        parentColumn = "parentEntryId",
        entityColumn = "parentEntryId",
    )
    val inputs: List<DatabaseFormRetrieveResponse>?,
    @Relation(
        parentColumn = "parentEntryId",
        entityColumn = "parentEntryId",
    )
    val records: List<DatabaseRecordResult>?,
    @Relation(
        parentColumn = "parentEntryId",
        entityColumn = "parentEntryId",
    )
    val errors: List<DatabaseFormError>?,
)
