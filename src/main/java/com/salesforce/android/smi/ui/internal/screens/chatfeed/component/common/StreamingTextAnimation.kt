/*
 * Builds the streaming view of a chat message, revealing a growing prefix of its text with a
 * cursor until the shared StreamingState reports it finished. rememberStreamingState supplies that
 * state only for inbound streaming-token or text-format entries, and keeps it saveable under the
 * entry identifier. The composable and its LaunchedEffect both read and write state.currentIndex
 * and state.breakIterator.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.extensions.EMPTY_STRING
import com.salesforce.android.smi.ui.internal.common.domain.extensions.messageContent

import kotlinx.coroutines.delay

@Composable
internal fun streamingTextAnimation(
    state: StreamingState,
    rate: Long,
    onDelay: suspend (Long) -> Unit = { delay(rate) },
): String {
    // Holds the last returned text so a null state.text still yields what was shown before.
    val textState = remember { mutableStateOf(String.EMPTY_STRING) }
    val streamingCursorText = stringResource(R.string.smi_streaming_text_cursor)
    val layoutDirection = LocalLayoutDirection.current
    val fullText = state.text ?: return textState.value

    val currentIndex = state.currentIndex
    // Recreated whenever currentIndex changes, starting at the prefix up to that index.
    val displayText = remember(currentIndex) { mutableStateOf(fullText.subSequenceSafe(0, currentIndex)) }
    val lastIndex = state.let { it.lastIndex }

    // A finished state returns the full text with no cursor.
    if (state.isFinished()) {
        return fullText
    }

    // Restarts only when fullText changes; each step shows the prefix up to the loop counter,
    // moves the break iterator, stores its boundary (or lastIndex when it returns a negative
    // value), then waits rate.
    LaunchedEffect(fullText) {
        for (i in currentIndex until lastIndex) {
            displayText.value = fullText.subSequenceSafe(0, i)
            val nextIndex = state.breakIterator.next()
            state.currentIndex = if (nextIndex < 0) lastIndex else nextIndex
            onDelay(rate)
        }
    }

    // The cursor goes after the text in left-to-right layouts and before it in right-to-left ones.
    val updateTextState = when (layoutDirection) {
        LayoutDirection.Ltr -> displayText.value + streamingCursorText
        LayoutDirection.Rtl -> streamingCursorText + displayText.value
    }

    textState.value = updateTextState
    return updateTextState
}

@Composable
internal fun InternalChatFeedEntry.ComposedEntryModel.rememberStreamingState(): StreamingState? {
    return when {
        // Outbound entries have no streaming state
        isOutboundEntry -> null
        // These are the only supported streaming messages.
        payload is EntryPayload.StreamingTokenPayload ||
            messageContent is StaticContentFormat.TextFormat ->
            rememberSaveable(saver = StreamingState.Saver, key = identifier) {
                // The remembered instance is passed to updateState with this entry on every call.
                StreamingState()
            }.updateState(this)
        else -> null
    }
}

/**
 * Clamps both ends into 0..length, so "abc" with (0, 10) gives "abc"; if start ends up above end,
 * subSequence throws and the whole string is returned, e.g. (2, 1) gives "abc".
 */
private fun String.subSequenceSafe(
    start: Int,
    end: Int,
) = try {
    subSequence(
        start.coerceIn(0, length),
        end.coerceIn(0, length)
    ).toString()
} catch (_: Exception) {
    this
}
