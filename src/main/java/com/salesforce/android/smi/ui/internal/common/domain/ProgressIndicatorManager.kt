package com.salesforce.android.smi.ui.internal.common.domain

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.core.events.CoreEvent
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.extensions.toInactive
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.launch

/**
 * ProgressIndicatorManager handles the logic behind displaying progress indicators in the chat.
 * The manager will setup a timeout job per-indicator, and will remove the indicator after a certain period.
 */
internal class ProgressIndicatorManager(
    conversationClient: ConversationClient
) {

    private val timeoutJobs: HashMap<String, Job> = hashMapOf()

    private val timeoutFlow = MutableSharedFlow<ChatFeedEntry.ProgressIndicatorModel>()

    private val sourceEntries = mutableMapOf<String, Any>()

    private val conversationFlow: Flow<Conversation> = conversationClient.conversation
        .filterIsInstance<Result.Success<Conversation>>()
        .map { r ->
            r.data
        }

    /**
     * Emits the most recent queue position entry to be displayed on the UI.
     * Consumes [CoreEvent.ConversationEvent.QueuePosition] events.
     * Once a position with a value greater than 0 occurs, it is followed by a [ChatFeedEntry.ProgressIndicatorModel] with isActive = true.
     * If an agent or chatbot is active in the conversation, the latest progress indicator is forced to be inactive before emitting events.
     * The last emitted entry is tracked to avoid emitting a progress indicator model with isActive = true for a stale timestamp!
     */
    val queuePosition: Flow<ChatFeedEntry.ProgressIndicatorModel> =
        conversationClient.events
            .filterIsInstance<CoreEvent.ConversationEvent.QueuePosition>()
            .map { queuePositionEvent ->
                val position = queuePositionEvent.conversationEntry.payload as? EntryPayload.QueuePositionPayload
                val progressIndicatorModel = ChatFeedEntry.ProgressIndicatorModel(
                    conversationEntry = queuePositionEvent.conversationEntry,
                )
                // A missing payload or a position below 1 means the customer is no longer waiting,
                // so the indicator is turned inactive.
                if (position == null || position.position < 1) progressIndicatorModel.toInactive
                else progressIndicatorModel
            }
            .combine(conversationFlow) { queuePositionModel, conversation ->
                if (conversation.activeParticipants.filter {
                        // Any active agent or chatbot means the queue wait is over, so the
                        // position is forced inactive even if a later event still reports one.
                        it.roleType == ParticipantRoleType.Agent || it.roleType == ParticipantRoleType.Chatbot
                    }.isEmpty()
                )
                    queuePositionModel
                else queuePositionModel.toInactive
            }
            .scan(null as ChatFeedEntry.ProgressIndicatorModel?) { lastEmittedEntry, newModel ->
                if (lastEmittedEntry != null && newModel.timestamp == lastEmittedEntry.timestamp && !lastEmittedEntry.isActive)
                    lastEmittedEntry
                else
                    newModel
            }
            .filterNotNull()

    /**
     * Emits a list of progress indicator entries.
     * Started from [CoreEvent.ConversationEvent.ProgressIndicator] events.
     * A timeout job is set up for each unique progress indicator.
     */
    val progressIndicator: Flow<ChatFeedEntry.ProgressIndicatorModel> =
        merge(
        conversationClient.events
            .filterIsInstance<CoreEvent.ConversationEvent.ProgressIndicator>().map {
                ChatFeedEntry.ProgressIndicatorModel(
                    conversationEntry = it.conversationEntry,
                    entries = if (it.conversationEntry.entryType == ConversationEntryType.TypingStoppedIndicator) {
                        emptyList()
                    } else {
                        listOf(it.conversationEntry)
                    },
                )
            }.filter {
                // Events older than five seconds are dropped, so replayed or late indicators never
                // show as active.
                DateUtils.isWithinFiveSeconds(it.timestamp)
            },
            timeoutFlow,
        )
            .map { currentProgressIndicatorModel ->
                val subject = currentProgressIndicatorModel.sender.subject
                if (currentProgressIndicatorModel.isActive) {
                    startTimeout(
                        progressIndicatorModel = currentProgressIndicatorModel
                    )
                    // The entry is stored after startTimeout suspends, so both the timeout and the
                    // list reflect this model before the combined entry is built.
                    sourceEntries[subject] = currentProgressIndicatorModel
                } else {
                    cancelTimeout(subject)
                    sourceEntries.remove(subject)
                }
                // The map holds at most one entry per subject, so the emitted list has one
                // indicator per sender, replaced by each newer active event from that sender.
                val newEntries = sourceEntries.toList().map { it.second as ConversationEntry }
                ChatFeedEntry.ProgressIndicatorModel(currentProgressIndicatorModel, newEntries)
            }

    /**
     * Runs inside the caller's coroutine context, so each timeout job is a child of whatever scope
     * is collecting progressIndicator; it is cancelled when that collection stops.
     */
    private suspend fun startTimeout(progressIndicatorModel: ChatFeedEntry.ProgressIndicatorModel) {
        val subject = progressIndicatorModel.sender.subject
        cancelTimeout(subject = subject) // Cancel any existing job for a subject
        // Any earlier job for the same subject is cancelled first, so each subject holds at most
        // one pending timeout and a fresh active event restarts the countdown.
        timeoutJobs[subject] = CoroutineScope(coroutineContext).launch {
            val timeoutDuration = if (progressIndicatorModel.isTypingIndicatorEntry) {
                TYPING_TIMEOUT_INTERVAL_MS
            } else {
                GENERIC_TIMEOUT_INTERVAL_MS
            }
            delay(timeoutDuration)
            // The inactive copy re-enters the pipeline through timeoutFlow, takes the else branch
            // below, and removes the subject's entry just as a real inactive event would.
            timeoutFlow.emit(progressIndicatorModel.toInactive)
        }
    }

    private fun cancelTimeout(subject: String) {
        timeoutJobs[subject]?.cancel()
        timeoutJobs.remove(subject)
    }

    internal companion object {
        // Timeout intervals for [CoreEvent.ConversationEvent.ProgressIndicator] in milliseconds.
        private const val GENERIC_TIMEOUT_INTERVAL_MS = 2 * 60 * 1000L
        /**
         * For example, a typing indicator with no follow-up is cleared after 5,000 ms, while other
         * indicators last 120,000 ms.
         */
        private const val TYPING_TIMEOUT_INTERVAL_MS = 5 * 1000L
    }
}
