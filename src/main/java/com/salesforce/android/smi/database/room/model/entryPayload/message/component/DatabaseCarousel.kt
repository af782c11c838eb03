/*
 * Room row for a carousel whose only column, parentEntryId, links it to its entry.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message.component

import androidx.room.Entity
import androidx.room.TypeConverters

@Entity
@TypeConverters
internal class DatabaseCarousel(
    val parentEntryId: String
)
