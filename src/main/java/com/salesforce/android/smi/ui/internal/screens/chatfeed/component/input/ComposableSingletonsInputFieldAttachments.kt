/*
 * Keeps one private composable lambda that builds five Attachment values with content URIs and
 * differing mime types. It hands them to InputFieldAttachments with an empty trailing callback.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import android.net.Uri

import androidx.compose.runtime.Composable

import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.Attachment

/**
 * The trailing lambda fills the last parameter of InputFieldAttachments and does nothing, so
 * acting on a rendered attachment has no effect. The list is not wrapped in remember, so it is
 * rebuilt on every composition.
 */
@Suppress("ClassName")
internal object `ComposableSingletons$InputFieldAttachmentsKt` {
    /**
     * A preview composable that showcases the InputFieldAttachments component with
     * several file types, including an unrecognized mime type.
     */
    @Suppress("ktlint:standard:function-naming")
    private val inputFieldAttachmentsPreview: @Composable () -> Unit = {
        val attachments = listOf(
            Attachment(
                uri = Uri.parse("content://temp1"),
                mimeType = "image/png",
            ),
            Attachment(
                uri = Uri.parse("content://temp2"),
                mimeType = "application/pdf",
            ),
            Attachment(
                uri = Uri.parse("content://temp3"),
                mimeType = "text/csv",
            ),
            Attachment(
                uri = Uri.parse("content://temp4"),
                mimeType = "application/msword",
            ),
            Attachment(
                uri = Uri.parse("content://temp5"),
                mimeType = "error",
            ),
        )

        InputFieldAttachments(attachments = attachments) {}
    }
}
