// Stand-in for the messaging SDK's file assets (SDK not served by any registry); shapes follow the JSON adapters in src.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment

import com.salesforce.android.smi.common.internal.util.FileUtil
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.messageUpdated.AttachmentUploadResult
import java.io.File

sealed class FileAsset(
    val id: String,
    val parentEntryId: String?,
    val url: String?,
    val name: String,
    val file: File?,
    val fileMimeType: String,
    val attachmentUploadResult: AttachmentUploadResult?,
) {
    val attachmentType: AttachmentType
        get() = if (FileUtil.isPdf(fileMimeType)) AttachmentType.Pdf
        else AttachmentType.enumValueOfOrDefault(FileUtil.getParentMimeType(fileMimeType))

    class GenericAsset(
        id: String,
        parentEntryId: String? = null,
        url: String? = null,
        name: String,
        file: File? = null,
        val mimeType: String,
        attachmentUploadResult: AttachmentUploadResult? = null,
    ) : FileAsset(id, parentEntryId, url, name, file, mimeType, attachmentUploadResult)

    open class ImageAsset(
        id: String,
        parentEntryId: String? = null,
        url: String? = null,
        name: String,
        file: File? = null,
        fileMimeType: String,
        attachmentUploadResult: AttachmentUploadResult? = null,
    ) : FileAsset(id, parentEntryId, url, name, file, fileMimeType, attachmentUploadResult) {

        class CarouselImage(
            id: String,
            parentEntryId: String? = null,
            url: String? = null,
            name: String,
            file: File? = null,
            fileMimeType: String,
            attachmentUploadResult: AttachmentUploadResult? = null,
        ) : ImageAsset(id, parentEntryId, url, name, file, fileMimeType, attachmentUploadResult)

        class RichLinkImage(
            id: String,
            parentEntryId: String? = null,
            url: String? = null,
            name: String,
            file: File? = null,
            fileMimeType: String,
            val description: String? = null,
        ) : ImageAsset(id, parentEntryId, url, name, file, fileMimeType)
    }

    class PdfAsset(
        id: String,
        parentEntryId: String? = null,
        url: String? = null,
        name: String,
        file: File? = null,
        fileMimeType: String,
        attachmentUploadResult: AttachmentUploadResult? = null,
    ) : FileAsset(id, parentEntryId, url, name, file, fileMimeType, attachmentUploadResult) {
        enum class PdfMimeType(val value: String) { PDF("application/pdf") }
    }
}
