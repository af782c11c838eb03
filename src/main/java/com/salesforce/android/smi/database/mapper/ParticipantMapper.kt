/*
 * Converts conversation participants between Room rows and domain CoreParticipant objects, in both
 * directions. When reading, mapDatabaseParticipantRelatedToParticipantList first gathers client
 * menu option items from client-menu conversation entries, keyed by participant subject. It then
 * builds each participant through the two mapToParticipant overloads. When writing, a Participant
 * is flattened into a DatabaseParticipant, with its role stored as the enum constant name so that
 * mapToParticipant can parse it back.
 */
package com.salesforce.android.smi.database.mapper

import com.salesforce.android.smi.database.mapper.entryPayload.component.mapDatabaseToClientMenuOptionItemsList
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntryWithRelated
import com.salesforce.android.smi.database.room.model.DatabaseParticipant
import com.salesforce.android.smi.database.room.model.DatabaseParticipantWithRelated
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries.ParticipantClientMenu
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.ClientMenuOptionItem
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.participant.Participant
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType

/**
 * Reads the stored role string back through ParticipantRoleType.enumValueOf, the inverse of
 * storing roleType.name in mapToDatabaseParticipant; no client menu is set at this level.
 */
internal fun mapToParticipant(input: DatabaseParticipant): CoreParticipant {
    return CoreParticipant(
        subject = input.subject,
        isLocal = input.isLocal,
        app = input.app,
        roleType = ParticipantRoleType.enumValueOf(input.role),
        context = input.context,
        displayName = input.displayName
    )
}

internal fun mapDatabaseParticipantRelatedToParticipantList(
    input: List<DatabaseParticipantWithRelated>,
    clientMenuEntries: List<DatabaseConversationEntryWithRelated>
): List<CoreParticipant> {
    // Non-empty client menu option items, keyed by participant subject
    val coreClientMenuOptionItemsByParticipant = clientMenuEntries.fold(
        mutableMapOf<String, List<ClientMenuOptionItem>>()
    ) { agg, conversationEntry ->
        val conversationEntryId = conversationEntry.conversationEntry.identifier

        // Each participant entry in a menu event is visited in order. A later entry with non-empty
        // items for the same subject overwrites an earlier one, while an empty list leaves any
        // earlier menu in place.
        conversationEntry.entries.orEmpty().forEach { databaseParticipantsWithRelated ->
            val coreClientMenuOptionItems = mapDatabaseToClientMenuOptionItemsList(
                conversationEntryId,
                databaseParticipantsWithRelated.clientMenu?.optionItems.orEmpty(),
            ).takeIf(List<ClientMenuOptionItem>::isNotEmpty)

            if (coreClientMenuOptionItems != null) {
                agg[databaseParticipantsWithRelated.participant.subject] = coreClientMenuOptionItems
            }
        }

        agg
    }

    // A participant whose subject has no key in the map gets a null menu, so its clientMenu stays
    // null.
    return input.mapList {
        mapToParticipant(
            input = it,
            clientMenu = coreClientMenuOptionItemsByParticipant[it.participant.subject]
        )
    }
}

internal fun mapToParticipant(
    input: DatabaseParticipantWithRelated,
    clientMenu: List<ClientMenuOptionItem>?
): CoreParticipant {
    // The base participant is built first and then copied with the menu, which is wrapped in
    // ParticipantClientMenu only when items exist.
    return mapToParticipant(
        input = input.participant
    ).copy(clientMenu = clientMenu?.let { ParticipantClientMenu(it) })
}

internal fun mapToDatabaseParticipantList(
    input: List<Participant>
): List<DatabaseParticipant> {
    return input.mapList {
        mapToDatabaseParticipant(it)
    }
}

internal fun mapToDatabaseParticipant(input: Participant): DatabaseParticipant {
    // Only the role needs conversion; every other field is copied as is.
    return DatabaseParticipant(
        subject = input.subject,
        isLocal = input.isLocal,
        app = input.app,
        role = input.roleType.name,
        context = input.context,
        displayName = input.displayName
    )
}
