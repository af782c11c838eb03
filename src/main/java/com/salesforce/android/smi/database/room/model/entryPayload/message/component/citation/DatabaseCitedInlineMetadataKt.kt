/*
 * Copies claim and offset between model and row; the row's id stays 0 for the database to assign,
 * and reading back drops id and parentId.
 */
@file:JvmName("DatabaseCitedInlineMetadataKt")

package com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedInlineMetadata

internal fun CitedInlineMetadata.asEntity(parentId: Long) = DatabaseCitedInlineMetadata(
    parentId,
    claim,
    citedLocationOffset
)

internal fun DatabaseCitedInlineMetadata.asModel() = CitedInlineMetadata(
    claim,
    citedLocationOffset
)
