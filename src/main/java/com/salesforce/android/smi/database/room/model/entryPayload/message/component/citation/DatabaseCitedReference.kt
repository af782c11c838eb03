/*
 * Reference row for one citation; parentId is the primary key, so each citation has at most one,
 * and only the link's url is stored.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedReferenceType

@Entity
internal data class DatabaseCitedReference(
    @PrimaryKey val parentId: Long,
    val citedReferenceType: CitedReferenceType,
    val url: String,
    val recordId: String?,
    val label: String?
)
