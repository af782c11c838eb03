/*
 * Models the outcome of an attachment upload as one of three cases: Pending with a reference id,
 * Completed with no data, or Error with an optional message and a required error type. Each case
 * fixes resultType to its own AttachmentUploadResultType value, which callers can branch on. The
 * JSON adapters for these classes read and write only constructor fields, never resultType.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.messageUpdated

import com.squareup.moshi.JsonClass
import java.util.UUID

sealed interface AttachmentUploadResult {

    val resultType: AttachmentUploadResultType

    @JsonClass(generateAdapter = true)
    class Pending(
        val referenceId: UUID = UUID.randomUUID(),
    ) : AttachmentUploadResult {
        /**
         * Set in the class body rather than the constructor, so it cannot be overridden and is not
         * part of the JSON.
         */
        override val resultType: AttachmentUploadResultType =
            AttachmentUploadResultType.PendingAttachmentUploadResult
    }

    @JsonClass(generateAdapter = true)
    class Completed : AttachmentUploadResult {
        override val resultType: AttachmentUploadResultType =
            AttachmentUploadResultType.CompletedAttachmentUploadResult
    }

    @JsonClass(generateAdapter = true)
    class Error(
        val errorMessage: String? = null,
        val errorType: AttachmentUploadErrorType,
    ) : AttachmentUploadResult {
        override val resultType: AttachmentUploadResultType =
            AttachmentUploadResultType.ErrorAttachmentUploadResult
    }
}
