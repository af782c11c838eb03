/*
 * Room reads a citation row together with its reference and optional details, matching the
 * citation id against each child table's parentId column.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation

import androidx.room.Embedded
import androidx.room.Relation

internal data class DatabaseCitationWithRelated(
    @Embedded private val entity: DatabaseCitation,
    @Relation(parentColumn = "id", entityColumn = "parentId", entity = DatabaseCitedReference::class)
    val citedReference: DatabaseCitedReference,
    @Relation(parentColumn = "id", entityColumn = "parentId", entity = DatabaseCitedDetails::class)
    val citedDetails: DatabaseCitedDetailsWithRelated?
)
