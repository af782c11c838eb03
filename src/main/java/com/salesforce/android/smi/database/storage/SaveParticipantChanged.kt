package com.salesforce.android.smi.database.storage

import com.salesforce.android.smi.database.mapper.entryPayload.component.mapChoicesToDatabaseOptionItemsList
import com.salesforce.android.smi.database.mapper.entryPayload.event.mapToDatabaseEntries
import com.salesforce.android.smi.database.mapper.mapToDatabaseParticipant
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseEntriesParticipantCrossRef
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseParticipantMenu
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat

/**
 * Processes and writes a [EntryPayload.ParticipantChangedPayload] object to the database.
 *
 * @param participantChanged The payload containing entries and participant information.
 * @return The ids of the inserted entries.
 */
internal suspend fun InternalConversationEntryStore.saveParticipantChanged(
    participantChanged: EntryPayload.ParticipantChangedPayload,
    conversationEntryId: String,
) = participantChanged.entries.map { entry ->
    // Save entry events
    val insertedId = coreDatabase.entriesDao().save(mapToDatabaseEntries(conversationEntryId, entry))

    // Save participant
    coreDatabase.participantDao().save(
        entry.participant.mapToDatabaseParticipant().copy(
            displayName = entry.displayName,
        ),
    )

    // Save crossRef
    coreDatabase.entriesCrossRefDao().save(
        DatabaseEntriesParticipantCrossRef(
            entryId = insertedId,
            participantId = entry.participant.subject,
        ),
    )

    // Save the menu and its option items, if the entry has one
    entry.menuMetadata?.let { menuMetaData ->
        coreDatabase.clientMenuDao().save(DatabaseParticipantMenu(conversationEntryId))
        // The option items are keyed by conversationEntryId, like the menu, not by the entry. So
        // every menu in one payload writes under the same id, always with the Buttons format type.
        coreDatabase.optionItemDao().save(
            mapChoicesToDatabaseOptionItemsList(
                conversationEntryId,
                menuMetaData.optionItems,
                ChoicesFormat.ChoicesFormatType.Buttons,
            ),
        )
    }
    // The lambda's last value makes the function return one inserted entry id per payload entry,
    // in payload order. An empty entries list writes nothing and returns an empty list.
    insertedId
}
