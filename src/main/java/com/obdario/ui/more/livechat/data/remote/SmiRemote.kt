/*
 * Fetches a conversation's transcript stream and its entries, building a fresh conversation client
 * for the given id on each call and running each request on the IO dispatcher.
 */
package com.obdario.ui.more.livechat.data.remote

import com.obdario.ui.more.livechat.SmiClientFactory
import com.salesforce.android.smi.common.api.getData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.annotation.Factory
import java.io.InputStream
import java.util.UUID

@Factory
class SmiRemote {
    suspend fun getTranscript(conversationId: UUID): InputStream? = withContext(Dispatchers.IO) {
        SmiClientFactory.createConversationClient(conversationId).retrieveTranscript().getData()
    }

    suspend fun getConversationEntries(conversationId: UUID) = withContext(Dispatchers.IO) {
        // Passes 5 to conversationEntries, and a null result from getData() becomes an empty list,
        // so callers never receive null.
        SmiClientFactory.createConversationClient(conversationId).conversationEntries(5)
            .getData() ?: emptyList()
    }
}
