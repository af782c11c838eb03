/*
 * Lists the kinds of failure an AttachmentUploadResult.Error can carry in its errorType field.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.messageUpdated

enum class AttachmentUploadErrorType {
    StorageLimitExceeded,
    AttachmentTooLarge,
    AttachmentNotFound,
    AttachmentUploadNotEnabled,
    AttachmentUploadNotAllowed,
    InternalServerError,
}
