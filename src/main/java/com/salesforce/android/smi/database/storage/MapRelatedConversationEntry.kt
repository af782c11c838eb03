/*
 * Wraps mapDatabaseEntryToDomain as a positional-argument extension on the store, passing the
 * related entry and both nullable watermarks through unchanged.
 */
package com.salesforce.android.smi.database.storage

import com.salesforce.android.smi.database.room.model.DatabaseConversationEntryWithRelated

internal fun InternalConversationEntryStore.mapRelatedConversationEntry(
    related: DatabaseConversationEntryWithRelated,
    outboundWaterMark: Long?,
    inboundWaterMark: Long?,
) = mapDatabaseEntryToDomain(
    related = related,
    outboundWaterMark = outboundWaterMark,
    inboundWaterMark = inboundWaterMark
)
