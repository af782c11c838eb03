/*
 * Room row for a link preview tied to an entry by parentEntryId, in which description is the only
 * nullable field.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message.component

import androidx.room.Entity

@Entity
internal data class DatabaseRichLink(
    val imageId: String,
    val title: String,
    val url: String,
    val assetUrl: String,
    val mimeType: String,
    val description: String?,
    val name: String,
    val parentEntryId: String,
)
