/*
 * Converts conversations between their database form and the domain form, in both directions.
 * Mapping out of the database builds a CoreConversation from a conversation row plus its related
 * participants, entries and pre-chat fields. The timestamps of the inbound and outbound
 * high-watermark entries are read first and handed to every nested entry mapping. Mapping into the
 * database keeps only the row's own columns: watermark entry IDs and the last activity timestamp
 * stand in for whole entries.
 */
package com.salesforce.android.smi.database.mapper

import com.salesforce.android.smi.database.room.model.DatabaseConversation
import com.salesforce.android.smi.database.room.model.DatabaseConversationWithRelated
import com.salesforce.android.smi.database.room.model.prechat.DatabaseTermsAndConditions
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversation.CoreConversation
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions

/**
 * This file contains mappers that are used internally by the database package.
 */

/**
 * Maps a Database list of [DatabaseConversationWithRelated] to a list of public facing [Conversation].
 */
internal fun List<DatabaseConversationWithRelated>.mapToConversationList(): List<Conversation> = mapList { it.mapToConversation() }

/**
 * Maps a Database object [DatabaseConversationWithRelated] to a public facing [Conversation].
 */
internal fun DatabaseConversationWithRelated.mapToConversation(): Conversation {

    // Null when the conversation has no outbound watermark entry; the timestamp below then stays
    // null too.
    val outboundConversationEntry = outboundHighWatermarkEntry
    val outboundHighWatermark = outboundConversationEntry?.conversationEntry?.timestamp

    val inboundConversationEntry = inboundHighWatermarkEntry
    val inboundHighWatermark = inboundConversationEntry?.conversationEntry?.timestamp

    // Each watermark entry is mapped with its own timestamp as its side's watermark and the other
    // side's timestamp, which may be null. unreadMessages becomes a count, so three related unread
    // rows give 3.
    return CoreConversation(
        identifier = conversation.identifier,
        developerName = conversation.developerName,
        participants = mapDatabaseParticipantRelatedToParticipantList(participants, clientMenuEntries),
        createdAt = conversation.createdAt,
        endedAt = conversation.endedAt,
        inboundHighWatermarkEntry = inboundConversationEntry?.mapToCoreConversationEntry(
            highestOutboundWatermarkTimestamp = outboundHighWatermark,
            highestInboundWatermarkTimestamp = inboundConversationEntry.conversationEntry.timestamp,
        ),
        outboundHighWatermarkEntry = outboundConversationEntry?.mapToCoreConversationEntry(
            highestOutboundWatermarkTimestamp = outboundConversationEntry.conversationEntry.timestamp,
            highestInboundWatermarkTimestamp = inboundConversationEntry?.conversationEntry?.timestamp
        ),
        preChatFields = mapDatabasePreChatFieldToPreChatFieldList(preChatFields),
        activeParticipants = mapDatabaseParticipantRelatedToParticipantList(participants, clientMenuEntries)
            .filter {
                // Local participants are always kept; any others are kept only if their subject
                // appears among the active participants. For example, local A with B and C, where
                // only C is active, gives A and C.
                it.isLocal || it.subject in activeParticipants.map { p -> p.subject }
            },
        lastActivity = lastActivity?.mapToCoreConversationEntry(
            highestOutboundWatermarkTimestamp = outboundHighWatermark,
            highestInboundWatermarkTimestamp = inboundHighWatermark,
        ),
        preChatSubmissionTimestamp = conversation.preChatSubmissionTimestamp,
        termsAndConditions = conversation.termsAndConditions?.mapToTermsAndConditions(),
        unreadMessages = unreadMessages.size
    )
}

/**
 * Maps a TermsAndConditions DbModel to a parallel core version
 */
fun DatabaseTermsAndConditions.mapToTermsAndConditions(): TermsAndConditions {
    val termsAndConditions = TermsAndConditions(
        isTermsAndConditionsEnabled = isTermsAndConditionsEnabled,
        isTermsAndConditionsRequired = isTermsAndConditionsRequired,
        termsAndConditionsLabel = label
    )
    // isChecked is not a constructor argument here, so it is copied after construction; skipping
    // this would drop the stored checked state.
    termsAndConditions.isChecked = this.isChecked
    return termsAndConditions
}

/**
 * Maps a public facing [CoreConversation] to a Database object [DatabaseConversation].
 */
internal fun CoreConversation.mapToDatabaseConversation(): DatabaseConversation {
    // Participants, pre-chat fields and unread messages are not written to this row. A null
    // lastActivity is stored as timestamp 0.
    return DatabaseConversation(
        identifier = identifier,
        developerName = developerName,
        createdAt = createdAt,
        endedAt = endedAt,
        inboundHighWatermarkEntryId = inboundHighWatermarkEntry?.entryId,
        outboundHighWatermarkEntryId = outboundHighWatermarkEntry?.entryId,
        lastActivityTimestamp = lastActivity?.timestamp ?: 0,
        preChatSubmissionTimestamp = preChatSubmissionTimestamp,
        termsAndConditions = termsAndConditions?.let { DatabaseTermsAndConditions(it) },
        )
}
