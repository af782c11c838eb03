/*
 * Maps cited details to and from Room rows; only the inline metadata kind is handled.
 */
@file:JvmName("DatabaseCitedDetailsKt")

package com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedDetails
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedDetailsType

internal fun CitedDetails.asEntity(parentId: Long): DatabaseCitedDetailsWithRelated {
    // Inline metadata rows get the citation id as parentId, the same key the details row uses; any
    // other CitedDetails subtype throws NoWhenBranchMatchedException.
    return when (val citedDetails = this) {
        is CitedDetails.InlineMetadataCitedDetails -> DatabaseCitedDetailsWithRelated(
            DatabaseCitedDetails(parentId, citedDetails.citedDetailsType),
            citedDetails.inlineMetadata.map { it.asEntity(parentId) }
        )
        else -> throw NoWhenBranchMatchedException()
    }
}

internal fun DatabaseCitedDetailsWithRelated.asModel(): CitedDetails.InlineMetadataCitedDetails {
    // This when covers every CitedDetailsType with one branch, so a new type fails to compile here
    // until it is handled.
    return when (this.entity.citedDetailsType) {
        CitedDetailsType.InlineMetadata -> CitedDetails.InlineMetadataCitedDetails(this.inlineMetadata.map { it.asModel() })
    }
}
