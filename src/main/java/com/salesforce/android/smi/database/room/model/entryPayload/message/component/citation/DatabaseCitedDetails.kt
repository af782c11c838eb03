/*
 * Details row for one citation; parentId is both the citation id and the primary key, so each
 * citation has at most one.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedDetailsType

@Entity
internal data class DatabaseCitedDetails(
    @PrimaryKey val parentId: Long,
    val citedDetailsType: CitedDetailsType
)
