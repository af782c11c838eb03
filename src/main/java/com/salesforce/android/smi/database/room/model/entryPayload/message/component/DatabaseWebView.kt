/*
 * Room row for an entry's web view, storing its URI both as given and formatted, along with maps
 * of query and path parameters.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message.component

import android.net.Uri
import androidx.room.Entity
import androidx.room.TypeConverters

@Entity
@TypeConverters
internal data class DatabaseWebView(
    val id: String,
    val title: String,
    val uri: Uri?,
    val queryParams: Map<*, *>,
    val pathParams: Map<*, *>,
    val parentEntryId: String,
    val formattedUri: Uri?
)
