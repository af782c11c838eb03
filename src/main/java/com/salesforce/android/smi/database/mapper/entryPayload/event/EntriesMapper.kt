/*
 * Converts a participant-changed event entry into a database row that is keyed by the owning
 * entry's id and keeps its operation and display name.
 */
package com.salesforce.android.smi.database.mapper.entryPayload.event

import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseEntries
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries.ParticipantChangedEntry

fun ParticipantChangedEntry.mapToDatabaseEntries(entryId: String) =
    DatabaseEntries(entryId, operation, displayName)
