/*
 * Turns one emission of database-backed paging data into domain conversation entries and wraps the
 * mapped PagingData in a success result.
 */
package com.salesforce.android.smi.database.storage

import androidx.paging.PagingData
import androidx.paging.map

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntryWithRelated

/**
 * The same pair of watermarks is applied to every entry of every page in this PagingData.
 */
internal fun InternalConversationEntryStore.readRemotePagedListCombined(
    data: PagingData<DatabaseConversationEntryWithRelated>,
    outboundWaterMark: Long?,
    inboundWaterMark: Long?,
) = Result.Success(
    data = data.map { related ->
        mapRelatedConversationEntry(related, outboundWaterMark, inboundWaterMark)
    }
)
