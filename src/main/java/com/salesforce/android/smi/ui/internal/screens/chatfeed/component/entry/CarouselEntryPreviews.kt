/*
 * Previews CarouselEntry using the shared carouselEntry sample from PreviewTestData. Each preview
 * pulls a CarouselFormat out of that entry's payload. A message payload gives its message content,
 * a streaming-token payload gives the token of a MessageStreamingToken, and any other payload
 * gives null. Both previews run the same extraction, pass no send status and pass a choice handler
 * that does nothing.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.message
import com.salesforce.android.smi.network.data.domain.conversationEntry.streamingToken
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData

@Preview
@Composable
private fun carouselEntryPreview() {
    PreviewTestData.carouselEntry.run {
        // run makes carouselEntry the receiver, so payload, message and streamingToken resolve
        // against that entry. Each as? turns a type mismatch into null rather than a
        // ClassCastException.
        val content = when (payload) {
            is EntryPayload.MessagePayload -> {
                message?.content as? ChoicesFormat.CarouselFormat
            }
            is EntryPayload.StreamingTokenPayload -> {
                (streamingToken as? StreamingToken.MessageStreamingToken)?.token as? ChoicesFormat.CarouselFormat
            }
            else -> null
        }

        // The non-null assertion throws if the sample's payload holds no CarouselFormat, so the
        // preview renders only while PreviewTestData.carouselEntry carries a carousel.
        CarouselEntry(carouselFormat = content!!, sendStatus = null, onChoiceSelect = {})
    }
}

@Preview
@Composable
private fun carouselEntryPreviewAlt() {
    PreviewTestData.carouselEntry.run {
        val content = when (payload) {
            is EntryPayload.MessagePayload -> {
                message?.content as? ChoicesFormat.CarouselFormat
            }
            is EntryPayload.StreamingTokenPayload -> {
                (streamingToken as? StreamingToken.MessageStreamingToken)?.token as? ChoicesFormat.CarouselFormat
            }
            else -> null
        }

        CarouselEntry(carouselFormat = content!!, sendStatus = null, onChoiceSelect = {})
    }
}
