/*
 * Defines fixed composable lambdas that each render OutboundFooter once with a set conversation
 * entry status, the current time as timestamp and a default AttachmentConfiguration. The first
 * five cover the Sending, Sent, Delivered, Read and Error statuses, with no network error and no
 * attachment type. The last two pair the Error status with a specific NetworkError, so each error
 * footer variant can be shown on its own. No state is shared: each lambda reads Date().time when
 * it composes, so the timestamp changes on every recomposition.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.runtime.Composable

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.NetworkError
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.AttachmentType
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration

import java.util.Date

internal val sendingFooterPreview: @Composable () -> Unit = {
    OutboundFooter(
        status = ConversationEntryStatus.Sending,
        timestamp = Date().time,
        networkError = null,
        attachmentConfiguration = AttachmentConfiguration(),
        attachmentType = null,
    )
}

internal val sentFooterPreview: @Composable () -> Unit = {
    OutboundFooter(
        status = ConversationEntryStatus.Sent,
        timestamp = Date().time,
        networkError = null,
        attachmentConfiguration = AttachmentConfiguration(),
        attachmentType = null,
    )
}

internal val deliveredFooterPreview: @Composable () -> Unit = {
    OutboundFooter(
        status = ConversationEntryStatus.Delivered,
        timestamp = Date().time,
        networkError = null,
        attachmentConfiguration = AttachmentConfiguration(),
        attachmentType = null,
    )
}

internal val readFooterPreview: @Composable () -> Unit = {
    OutboundFooter(
        status = ConversationEntryStatus.Read,
        timestamp = Date().time,
        networkError = null,
        attachmentConfiguration = AttachmentConfiguration(),
        attachmentType = null,
    )
}

/**
 * Error status with a null networkError gives the generic error footer, as opposed to the two
 * specific error cases below.
 */
internal val errorFooterPreview: @Composable () -> Unit = {
    OutboundFooter(
        status = ConversationEntryStatus.Error,
        timestamp = Date().time,
        networkError = null,
        attachmentConfiguration = AttachmentConfiguration(),
        attachmentType = null,
    )
}

/**
 * Supplies a file size limit error with a 5 MB maximum and a placeholder MIME type, and leaves
 * attachmentType null.
 */
internal val fileSizeLimitErrorFooterPreview: @Composable () -> Unit = {
    OutboundFooter(
        status = ConversationEntryStatus.Error,
        timestamp = Date().time,
        networkError = NetworkError.FileSizeLimitError(
            mimeType = "test",
            maxFileSizeInMb = 5,
        ),
        attachmentConfiguration = AttachmentConfiguration(),
        attachmentType = null,
    )
}

/**
 * Unlike the other lambdas, this one passes AttachmentType.Image, pairing the unsupported file
 * type error with an image attachment.
 */
internal val unsupportedFileTypeErrorFooterPreview: @Composable () -> Unit = {
    OutboundFooter(
        status = ConversationEntryStatus.Error,
        timestamp = Date().time,
        networkError = NetworkError.UnsupportedFileTypeError(
            mimeType = "test",
        ),
        attachmentConfiguration = AttachmentConfiguration(),
        attachmentType = AttachmentType.Image,
    )
}
