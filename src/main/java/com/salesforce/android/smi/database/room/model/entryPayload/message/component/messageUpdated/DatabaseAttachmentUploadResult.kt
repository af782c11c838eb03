package com.salesforce.android.smi.database.room.model.entryPayload.message.component.messageUpdated

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.messageUpdated.AttachmentUploadErrorType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.messageUpdated.AttachmentUploadResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.messageUpdated.AttachmentUploadResultType

import java.util.UUID

internal data class DatabaseAttachmentUploadResult(
    val resultType: AttachmentUploadResultType,
    val referenceId: String?,
    val errorMessage: String?,
    val errorType: String?,
) {

    /**
     * Each nullable column is set only for its own subtype: a Pending result stores its UUID as
     * text and leaves both error columns null, while an Error stores its message and type and
     * leaves referenceId null.
     */
    internal constructor(
        result: AttachmentUploadResult,
    ) : this(
        result.resultType,
        if (result is AttachmentUploadResult.Pending) {
            result.referenceId.toString()
        } else {
            null
        },
        if (result is AttachmentUploadResult.Error) {
            result.errorMessage
        } else {
            null
        },
        if (result is AttachmentUploadResult.Error) {
            result.errorType.name
        } else {
            null
        },
    )

    companion object {
        fun toDomainModel(databaseResult: DatabaseAttachmentUploadResult): AttachmentUploadResult {
            // The when is an expression, so it must cover every resultType value, and a new type
            // fails to compile until it is handled here.
            return when (databaseResult.resultType) {
                AttachmentUploadResultType.CompletedAttachmentUploadResult -> {
                    // Completed stores no data, so it is rebuilt from the type alone.
                    AttachmentUploadResult.Completed()
                }
                AttachmentUploadResultType.PendingAttachmentUploadResult -> {
                    // A missing or malformed stored reference falls back to a fresh random id
                    AttachmentUploadResult.Pending(
                        databaseResult.referenceId?.let {
                            try {
                                UUID.fromString(it)
                            } catch (iAE: IllegalArgumentException) {
                                UUID.randomUUID()
                            }
                        } ?: UUID.randomUUID(),
                    )
                }
                AttachmentUploadResultType.ErrorAttachmentUploadResult -> {
                    // A null errorType falls back to InternalServerError, but a stored name that
                    // matches no constant makes valueOf throw IllegalArgumentException.
                    AttachmentUploadResult.Error(
                        databaseResult.errorMessage,
                        databaseResult.errorType?.let { AttachmentUploadErrorType.valueOf(it) }
                            ?: AttachmentUploadErrorType.InternalServerError,
                    )
                }
            }
        }
    }
}
