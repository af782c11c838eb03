/*
 * One citation can own many inline metadata rows, so parentId is a plain column and each row gets
 * its own generated id.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationClaim

@Entity
internal data class DatabaseCitedInlineMetadata(
    val parentId: Long,
    val claim: CitationClaim?,
    val citedLocationOffset: Int,
    @PrimaryKey(autoGenerate = true) val id: Long = 0
)
