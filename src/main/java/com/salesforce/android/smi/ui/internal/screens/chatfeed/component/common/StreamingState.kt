/*
 * Holds the text and reveal progress for one chat entry, fed by updateState with either a whole
 * message or streamed tokens. Each update sets the text, its source kind and a visibility. It then
 * points a word BreakIterator at the new text, so lastIndex and isFinished measure progress
 * against it. The current index, text, source kind and visibility live in Compose state, so
 * readers recompose when they change. Saver keeps the index, text and source kind across
 * recreation.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.mapSaver

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.ui.internal.common.domain.extensions.followingSafe

import java.text.BreakIterator
import java.text.StringCharacterIterator

class StreamingState(private val initialIndex: Int = 0) {
    private val currentIndexState = mutableIntStateOf(initialIndex)
    private val textState: MutableState<String?> = mutableStateOf(null)
    private val streamingTokenSourceState: MutableState<Boolean> = mutableStateOf(false)
    val breakIterator: BreakIterator = BreakIterator.getWordInstance()
    private val visibilityState: MutableState<VisibilityState> = mutableStateOf(VisibilityState.HIDDEN)
    /**
     * This is a plain field rather than Compose state, and it is read only through wasRevised.
     */
    private var wasRevisedFlag: Boolean = false

    var currentIndex: Int
        get() = currentIndexState.intValue
        set(value) {
            currentIndexState.intValue = value
        }
    var text: String?
        get() = textState.value
        set(value) {
            textState.value = value
        }
    var isStreamingTokenSource: Boolean
        get() = streamingTokenSourceState.value
        private set(value) {
            streamingTokenSourceState.value = value
        }
    /**
     * End index of the iterator's current text, for example 11 after the text "hello world" is
     * set.
     */
    val lastIndex: Int
        get() = breakIterator.text.endIndex

    var visibility: VisibilityState
        get() = visibilityState.value
        private set(value) {
            visibilityState.value = value
        }

    /**
     * True only once a revised entry has also finished, so it stays false while the entry is still
     * mid-stream.
     */
    val wasRevised: Boolean
        get() = wasRevisedFlag && isFinished()

    /**
     * An entry is finished when it is non-streamed and at index 0, or when any entry's index
     * reaches lastIndex. For example, streamed "hi there" at index 8 is finished, but at index 3
     * it is not.
     */
    fun isFinished(): Boolean = (isStreamingTokenSource.not() && currentIndex == 0) || currentIndex == lastIndex

    private fun isTextNotBlank(): Boolean = text.isNullOrBlank().not()

    enum class VisibilityState {
        HIDDEN,
        INVALID,
        VISIBLE
    }

    @Composable
    fun getStreamedText(): String = streamingTextAnimation(this, 30L)

    fun updateState(entry: ConversationEntry): StreamingState = apply {
        when (val entryPayload = entry.payload) {
            is EntryPayload.MessagePayload -> updateMessage(entryPayload)
            is EntryPayload.StreamingTokenPayload -> updateStreamingToken(entryPayload)
            else -> Unit
        }
    }

    /**
     * Payloads whose content is not plain text leave the state untouched.
     */
    private fun updateMessage(entryPayload: EntryPayload.MessagePayload) {
        (entryPayload.abstractMessage.content as? StaticContentFormat.TextFormat)?.let {
            text = it.text
            // A null revision flag counts as not revised.
            wasRevisedFlag = entryPayload.wasRevised ?: false
            isStreamingTokenSource = false
            visibility = if (isTextNotBlank()) {
                VisibilityState.VISIBLE
            } else {
                VisibilityState.HIDDEN
            }
            updateBreakIterator()
        }
    }

    private fun updateStreamingToken(entryPayload: EntryPayload.StreamingTokenPayload) {
        text = entryPayload.text
        isStreamingTokenSource = true
        visibility = when (entryPayload.streamingToken) {
            is StreamingToken.MessageStreamingToken -> {
                if (isTextNotBlank()) {
                    VisibilityState.VISIBLE
                } else {
                    VisibilityState.HIDDEN
                }
            }

            is StreamingToken.StreamingTokenValidation -> {
                // Only the first validation batch marks the entry INVALID, and later batches hide
                // it.
                if (entryPayload.streamingToken.batchNumber == 1) {
                    VisibilityState.INVALID
                } else {
                    VisibilityState.HIDDEN
                }
            }
        }
        updateBreakIterator()
    }

    /**
     * Runs after the text changes so that lastIndex tracks the new text. followingSafe is called
     * with the current index and its result is dropped. A null text keeps the old iterator text.
     */
    private fun updateBreakIterator() = text?.let {
        breakIterator.setText(StringCharacterIterator(it))
        breakIterator.followingSafe(currentIndex)
    }

    companion object {
        /**
         * Visibility and the revision flag are not saved, so a restored instance starts HIDDEN and
         * unrevised until the next updateState.
         */
        val Saver = mapSaver(
            save = {
                mapOf(
                    "currentIndex" to it.currentIndex,
                    "text" to it.text,
                    "isStreamingTokenSource" to it.isStreamingTokenSource,
                )
            },
            restore = {
                try {
                    StreamingState(
                        initialIndex = it["currentIndex"] as Int,
                    ).apply {
                        text = it["text"] as String?
                        isStreamingTokenSource = it["isStreamingTokenSource"] as Boolean
                    }
                } catch (exception: Exception) {
                    // A missing or wrongly typed value fails the cast, and null is returned
                    // instead of a state.
                    null
                }
            }
        )
    }
}
