/*
 * Holds three private composable lambdas that render RichInputField in fixed states: enabled with
 * text and one attachment, enabled and empty, and disabled and empty. The text-change and
 * attachment-remove callbacks are no-ops, so typing or removing an attachment updates nothing held
 * here.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import android.net.Uri

import androidx.compose.runtime.Composable
import kotlin.collections.emptyList

import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.Attachment

@Suppress("ClassName")
internal object `ComposableSingletons$RichInputFieldKt` {
    /**
     * This is the only rendering that pairs non-empty text with an attachment, so it shows both
     * kinds of content in the field at once.
     */
    private val `lambda$-1326018307`: @Composable () -> Unit = {
        RichInputField(
            attachments = listOf(Attachment(uri = Uri.parse("content://temp1"), mimeType = "")),
            isEnabled = true,
            text = "Hello World!",
            onTextChange = { },
            onAttachmentRemove = { },
        )
    }

    /**
     * Renders the RichInputField enabled, with no text content and no attachments.
     */
    @Suppress("ktlint:standard:function-naming")
    private val `lambda$555941834`: @Composable () -> Unit = {
        RichInputField(
            attachments = emptyList(),
            isEnabled = true,
            text = "",
            onTextChange = { },
            onAttachmentRemove = { },
        )
    }

    /**
     * Renders the RichInputField in its disabled state without any text content.
     */
    @Suppress("ktlint:standard:function-naming")
    private val `lambda$-1231554663`: @Composable () -> Unit = {
        RichInputField(
            attachments = emptyList(),
            isEnabled = false,
            text = "",
            onTextChange = { },
            onAttachmentRemove = { },
        )
    }
}
