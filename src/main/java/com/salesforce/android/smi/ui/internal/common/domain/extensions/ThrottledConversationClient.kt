/*
 * Sends the UI's conversation actions to a ConversationClient through a separate Throttle per
 * action, so throttling one action leaves the others unaffected. Each public suspend method packs
 * its arguments into its Throttle's input type and awaits async. Attachments are copied to files
 * and sent concurrently.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import android.content.Context
import android.net.Uri
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.internal.util.SingletonHolder
import com.salesforce.android.smi.common.internal.util.Throttle
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

internal class ThrottledConversationClient private constructor(
    private val conversationClient: ConversationClient,
) {
    /**
     * Each Throttle wraps exactly one client call, and its lambda receives the throttled input as
     * it.
     */
    private val sendReply: Throttle<OptionItem, Result<ConversationEntry>> =
        Throttle.first(100L) { conversationClient.sendReply(it) }

    private val sendMessage: Throttle<String, Result<ConversationEntry>> =
        Throttle.first(100L) { conversationClient.sendMessage(it) }

    private val sendForm: Throttle<Message.FormMessage, Result<ConversationEntry>> =
        Throttle.first(100L) { conversationClient.sendForm(it) }

    private val sendCancel: Throttle<ConversationEntry, Result<ConversationEntry>> =
        Throttle.first(100L) { conversationClient.sendCancel(it) }

    private val retrieveTranscript: Throttle<Unit, Result<InputStream>> =
        Throttle.first(100L) { conversationClient.retrieveTranscript() }

    /**
     * The three arguments travel as a Triple because a Throttle takes a single input. This lambda
     * only ever builds Success, so a failed file shows up only as an Error item inside the list.
     */
    private val sendAttachments: Throttle<Triple<Context, List<Uri>, String?>, Result<List<Result<ConversationEntry>>>> =
        Throttle.first(100L) { (context, attachmentList, message) ->
            Result.Success(
                withContext(Dispatchers.Main) {
                    // One async runs per URI, and awaitAll keeps the results in list order, so
                    // three URIs give three results in the same order. An empty list gives Success
                    // with an empty list.
                    attachmentList.map { uri ->
                        async {
                            sendAttachment(context, uri, message)
                        }
                    }.awaitAll()
                },
            )
        }

    // Retries with the remote configuration when one is given, otherwise falls back to a plain retry
    private val retryEntry: Throttle<Pair<ConversationEntry, RemoteConfiguration?>, Result<ConversationEntry>> =
        Throttle.first(100L) { (entry, config) ->
            config?.let { conversationClient.retryEntry(entry, config) } ?: conversationClient.retryEntry(entry)
        }

    /**
     * Each public method forwards to the Throttle of the same name; retrieveTranscript passes
     * Unit.
     */
    suspend fun sendReply(reply: OptionItem) =
        sendReply.async(reply)

    suspend fun sendMessage(
        message: String,
    ) = sendMessage.async(message)

    suspend fun sendForm(
        form: Message.FormMessage,
    ) = sendForm.async(form)

    suspend fun sendCancel(
        entry: ConversationEntry,
    ) = sendCancel.async(entry)

    suspend fun sendAttachments(
        context: Context,
        attachmentList: List<Uri>,
        message: String?,
    ) =
        sendAttachments.async(Triple(context, attachmentList, message))

    suspend fun retrieveTranscript() = retrieveTranscript.async(Unit)

    /**
     * A null remoteConfiguration, the default, selects the plain retry inside the throttled
     * lambda.
     */
    suspend fun retryEntry(
        conversationEntry: ConversationEntry,
        remoteConfiguration: RemoteConfiguration? = null,
    ) = retryEntry.async(
        conversationEntry to remoteConfiguration,
    )

    private suspend fun sendAttachment(
        context: Context,
        uri: Uri?,
        message: String?,
    ) = withContext(Dispatchers.IO) {
        // Both a null uri and a null result from writeToFile leave file null, and either case ends
        // in the same File not found error.
        val file = uri?.let { context.writeToFile(it) }

        if (file != null) {
            // A null from sendFile is also turned into an Error, so every branch yields a Result.
            conversationClient.sendFile(file, message) ?: Result.Error(Exception("File not found"))
        } else {
            Result.Error(Exception("File not found"))
        }
    }

    /**
     * The factory hands the ConversationClient to the private constructor, so callers obtain
     * instances only through this companion.
     */
    companion object : SingletonHolder<ThrottledConversationClient, ConversationClient>(
        { ThrottledConversationClient(it) },
    )
}
