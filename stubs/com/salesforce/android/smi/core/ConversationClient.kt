// Stand-in for the messaging SDK's ConversationClient (SDK not served by any registry); see LocalConversationClient.
package com.salesforce.android.smi.core

import androidx.paging.PagingData
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.events.CoreEvent
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import java.io.File
import java.io.InputStream
import java.util.UUID
import kotlinx.coroutines.flow.Flow

interface ConversationClient {
    val conversationId: UUID
    val conversation: Flow<Result<Conversation>>
    val events: Flow<CoreEvent>

    fun conversationEntriesPaged(): Flow<Result<PagingData<ConversationEntry>>>

    suspend fun conversationEntries(limit: Int): Result<List<ConversationEntry>>

    suspend fun sendMessage(message: String): Result<ConversationEntry>

    suspend fun sendReply(reply: OptionItem): Result<ConversationEntry>

    suspend fun sendForm(form: Message.FormMessage): Result<ConversationEntry>

    suspend fun sendCancel(entry: ConversationEntry): Result<ConversationEntry>

    suspend fun sendFile(file: File, message: String? = null): Result<ConversationEntry>?

    suspend fun retryEntry(entry: ConversationEntry): Result<ConversationEntry>

    suspend fun retryEntry(entry: ConversationEntry, remoteConfiguration: RemoteConfiguration?): Result<ConversationEntry>

    suspend fun sendTypingEvent(): Result<Unit>

    suspend fun markAsRead(entry: ConversationEntry): Result<Unit>

    suspend fun submitRemoteConfiguration(remoteConfiguration: RemoteConfiguration, createConversationOnSubmit: Boolean): Result<Unit>

    suspend fun retrieveTranscript(): Result<InputStream>

    suspend fun endSession(): Result<Unit>
}
