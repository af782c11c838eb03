/*
 * Room row for a message attachment, tied to its entry by parentEntryId, that can turn its stored
 * upload result into the network domain model.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message.component

import androidx.room.Entity
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.messageUpdated.DatabaseAttachmentUploadResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.messageUpdated.AttachmentUploadResult

@Entity
internal data class DatabaseAttachment(
    val id: String,
    val name: String,
    val mimeType: String,
    val url: String?,
    val attachmentUploadResult: DatabaseAttachmentUploadResult?,
    val parentEntryId: String,
) {
    fun toDomainAttachmentUploadResult(): AttachmentUploadResult? {
        return attachmentUploadResult?.let { DatabaseAttachmentUploadResult.toDomainModel(it) }
    }
}
