/*
 * Shows AttachmentEntry in the IDE preview pane with fixed sample data. Two previews pass a single
 * ImageAsset, one with isInbound true and one with false. A third passes a GenericAsset with
 * isInbound false. All three use the same entryId and caption text.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import java.io.File

@Preview
@Composable
private fun attachmentEntryImageSent() {
    AttachmentEntry(
        isInbound = true,
        entryId = "entryId",
        attachments = listOf(FileAsset.ImageAsset(File(""))),
        text = "Text"
    )
}

@Preview(showBackground = true)
@Composable
private fun attachmentEntryImageReceived() {
    AttachmentEntry(
        isInbound = false,
        entryId = "entryId",
        attachments = listOf(FileAsset.ImageAsset(File(""))),
        text = "Text"
    )
}

@Preview(showBackground = true)
@Composable
private fun attachmentEntryGenericReceived() {
    // Of the previews in this file, only this one uses the GenericAsset branch of FileAsset, and
    // it passes its mimeType by name.
    AttachmentEntry(
        isInbound = false,
        entryId = "entryId",
        attachments = listOf(FileAsset.GenericAsset("", mimeType = "")),
        text = "Text"
    )
}
