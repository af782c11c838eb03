/*
 * Creates, stores and reopens chat conversations through the repository and client factory, and
 * works out when a conversation has ended. Openers are lambdas that take an Activity later, build
 * a UI client, start the end listener and then open the chat screen. An end is found either live,
 * from the UI client's event stream, or on demand, by scanning stored entries. Both paths use the
 * same entry test and the same markEnded step. All background work runs in serviceScope, and at
 * most one end-listener job is held in conversationEndListener.
 */
package com.obdario.ui.more.livechat

import android.app.Activity
import com.obdario.ObdarioApplication
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.logger.Log
import com.google.common.io.ByteStreams
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.core.events.CoreEvent
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.ui.UIClient
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.annotation.Single

@Single
class SmiService(private val repository: SmiRepository) {
    private val clientFactory = SmiClientFactory
    /**
     * Written from the job's completion handler on Default threads as well as from callers'
     * threads, so writes must be visible across threads.
     */
    @Volatile
    private var conversationEndListener: Job? = null
    /**
     * When a new conversation is created, ended conversations older than now minus one day are
     * removed; e.g. a call at 12:00 uses 12:00 the previous day as the cutoff.
     */
    private val endedConversationDeleteThreshold = Duration.ofDays(1)
    // System message texts that mark a conversation as ended
    private val conversationEndMessages = listOf(
        "You've opted out of receiving messages from us",
        "The conversation has been ended",
        "Tämä keskustelu on päättynyt",
    )
    /**
     * This class never cancels the scope, so work launched here is not tied to any caller's
     * lifecycle.
     */
    private val serviceScope = CoroutineScope(Dispatchers.Default)

    /**
     * The conversation is stored before its opener is built, and the caller opens the screen later
     * by passing an Activity.
     */
    suspend fun createConversation(preChatData: PreChatData): (Activity) -> Unit {
        val conversation = createAndStoreSmiConversation(preChatData)
        val conversationOpener = createConversationOpener(conversation)
        // Old ended conversations are cleaned up in the background
        serviceScope.launch {
            repository.deleteEndedConversations(Instant.now().minus(endedConversationDeleteThreshold))
        }
        return conversationOpener
    }

    suspend fun createAndStoreSmiConversation(preChatData: PreChatData): SmiConversation {
        return repository.createAndStoreSmiConversation(preChatData)
    }

    /**
     * Returns null when no stored conversation has this id.
     */
    suspend fun createConversationOpener(conversationId: UUID): ((Activity) -> Unit)? {
        return repository.getConversationById(conversationId)?.let { createConversationOpener(it) }
    }

    suspend fun createConversationOpener(conversationId: String): ((Activity) -> Unit)? {
        // UUID.fromString throws IllegalArgumentException for a malformed string, and this method
        // does not catch it.
        return createConversationOpener(UUID.fromString(conversationId))
    }

    /**
     * Only the latest conversation counts, and only while it has no end time; otherwise the result
     * is null.
     */
    suspend fun createActiveConversationOpener(): ((Activity) -> Unit)? {
        return getActiveConversation()?.let { createConversationOpener(it) }
    }

    suspend fun hasConversation() = repository.getLatestConversation() != null

    suspend fun getPreviousConversationTranscript(): File? {
        return withContext(Dispatchers.IO) {
            // With no transcript the whole call returns null and no file is created.
            val inputProvider = repository.getTranscript() ?: return@withContext null
            // The name carries a timestamp down to the second, so two exports in the same second
            // share one name, and FileOutputStream overwrites the earlier file.
            val outputFile = File(
                ObdarioApplication.context.cacheDir,
                "obdario_app_chat_${DateTimeFormatter.ofPattern("yyyyMMdd'_'HHmmss").format(LocalDateTime.now())}.pdf"
            )
            val output = FileOutputStream(outputFile)
            // Copies the whole input before either stream is closed.
            ByteStreams.copy(inputProvider, output)
            inputProvider.close()
            output.close()
            outputFile
        }
    }

    /**
     * Runs without waiting, and any failure goes to analytics, not to the caller.
     */
    fun registerPushNotificationToken(token: String) {
        serviceScope.launch {
            try {
                CoreClient.provideDeviceToken(
                    ObdarioApplication.context,
                    token
                )
            } catch (e: Throwable) {
                FirebaseGA4Analytics.trackException(e)
            }
        }
    }

    fun removePushNotificationToken() {
        serviceScope.launch {
            try {
                // A fresh core client is built only to deregister the device and is then
                // destroyed.
                clientFactory.createCoreClient().run {
                    deregisterDevice()
                    destroy()
                }
            } catch (e: Throwable) {
                FirebaseGA4Analytics.trackException(e)
            }
        }
    }

    /**
     * Checks the stored entries of the active conversation, so an end the live listener did not
     * see is still recorded.
     */
    fun launchIsConversationEndedCheck() {
        serviceScope.launch {
            try {
                getActiveConversation()?.let {
                    if (isConversationEnded(it)) {
                        markEnded(it.conversationId)
                    }
                }
            } catch (e: Throwable) {
                FirebaseGA4Analytics.trackException(e)
            }
        }
    }

    /**
     * Cancelling also runs the job's completion handler, which clears the field as well.
     */
    fun cancelConversationEndListener() {
        conversationEndListener?.cancel()
        conversationEndListener = null
    }

    /**
     * Local data is deleted before the SDK storage is cleared, and errors in this job are not
     * caught here.
     */
    fun onLogout() {
        serviceScope.launch {
            repository.deleteAllLocalData()
            CoreClient.clearStorage(ObdarioApplication.context.applicationContext, true)
        }
    }

    /**
     * Errors from building the client or opening the screen are logged and tracked, so the opener
     * itself does not throw them.
     */
    private fun createConversationOpener(conversation: SmiConversation) = { activity: Activity ->
        try {
            val uiClient = clientFactory.createUiClient(
                conversation.conversationId,
                conversation.preChatData
            )
            launchConversationEndListener(uiClient, conversation.conversationId)
            uiClient.openConversationActivity(activity)
        } catch (throwable: Throwable) {
            Log.e("Failed to open conversation", throwable)
            FirebaseGA4Analytics.trackException(throwable)
        }
    }

    private suspend fun getActiveConversation(): SmiConversation? {
        return repository.getLatestConversation()?.takeIf { it.endedAt == null }
    }

    private suspend fun isConversationEnded(smiConversation: SmiConversation): Boolean {
        val entries = repository.getConversationEntries(smiConversation.conversationId)
        // Null and empty entry lists both count as not ended.
        if (entries?.isNotEmpty() == true) {
            return entries.any { entry -> isConversationEndEntry(entry) }
        }
        return false
    }

    private fun isConversationEndEntry(entry: ConversationEntry): Boolean {
        // A payload that is not a message gives null, which then fails the TextFormat check.
        val staticContentFormat = (entry.payload as? EntryPayload.MessagePayload)?.content
        // A match needs a System sender, a text format and a text that contains any end phrase;
        // e.g. a system text "The conversation has been ended by the agent" matches.
        return entry.sender.roleType == ParticipantRoleType.System && staticContentFormat is StaticContentFormat.TextFormat
                && conversationEndMessages.any {
            staticContentFormat.text?.contains(it) == true
        }
    }

    private fun launchConversationEndListener(uiClient: UIClient, conversationId: UUID) {
        conversationEndListener?.cancel()
        // Replace any previous listener with a new one listening for conversation end events
        conversationEndListener = serviceScope.launch {
            try {
                // collect suspends until the job is cancelled or the flow ends, and each Entry
                // event gets the same test used for stored entries.
                uiClient.conversationClient(ObdarioApplication.context).events.collect { coreEvent ->
                    if (coreEvent is CoreEvent.ConversationEvent.Entry) {
                        if (isConversationEndEntry(coreEvent.conversationEntry)) {
                            markEnded(conversationId)
                            // After the first end entry is marked, this cancels the current
                            // listener and stops collection.
                            conversationEndListener?.cancel()
                        }
                    }
                }
            } catch (t: Throwable) {
                FirebaseGA4Analytics.trackException(t)
            }
        }.apply {
            // When event collection is completed, remove the reference
            invokeOnCompletion {
                // Runs whether the job finishes, fails or is cancelled.
                conversationEndListener = null
                Log.e("SmiService: event listener completed")
            }
        }
    }

    private suspend fun markEnded(conversationId: UUID) {
        // Only a positive update count logs and tracks the end, so when the live listener and the
        // stored-entry check both see the same end, a zero count is treated as already ended.
        if (repository.setEndedAtIfNotNull(conversationId) > 0) {
            Log.d("SmiService: conversation ended")
            FirebaseGA4Analytics.trackEvent("contact_chat_ended")
        } else {
            Log.d("SmiService: conversation already ended")
        }
    }
}
