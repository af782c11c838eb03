package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import android.net.Uri
import androidx.compose.runtime.Composable

/**
 * Displays a web view system message by calling the `RichLinkEntry` composable function.
 *
 * @param entryId The unique identifier for the entry.
 * @param title The title of the web view entry.
 * @param uri The uri to be displayed in the web view entry.
 */
@Composable
internal fun SystemMessageWebViewEntry(
    entryId: String,
    title: String,
    uri: Uri?,
) {
    // isChatbot is always false for system messages; a null uri is passed through unchanged.
    RichLinkEntry(
        isOutbound = false,
        entryId = entryId,
        title = title,
        uri = uri
    )
}
