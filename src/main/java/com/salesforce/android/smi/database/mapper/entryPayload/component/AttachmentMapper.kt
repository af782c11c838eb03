/*
 * Converts message attachments and rich-link previews between Room rows and domain FileAsset
 * types. On writing, any FileAsset or CarouselImage is flattened into a DatabaseAttachment tied to
 * its parent entry id, and an upload result is wrapped when one is present. On reading,
 * mapToAttachment picks the concrete asset subtype from the stored MIME type, checking for PDF
 * before it looks at the parent MIME type. A rich link is stored as one DatabaseRichLink row
 * combining the preview image and the link, and mapToRichLink rebuilds both, taking the message
 * text from the caller.
 */
package com.salesforce.android.smi.database.mapper.entryPayload.component

import com.salesforce.android.smi.common.internal.util.FileUtil
import com.salesforce.android.smi.database.mapper.mapList
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseAttachment
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseRichLink
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.messageUpdated.DatabaseAttachmentUploadResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.AttachmentType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset.GenericAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset.ImageAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset.ImageAsset.CarouselImage
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset.ImageAsset.RichLinkImage
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset.PdfAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem.TitleLinkItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.richLink.LinkItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat.RichLinkFormat

/**
 * Each asset is stored under the same entryId, which becomes its parentEntryId.
 */
internal fun mapToDatabaseAttachmentList(entryId: String, input: List<FileAsset>): List<DatabaseAttachment> {
    return input.mapList { item ->
        mapToDatabaseAttachment(entryId, item)
    }
}

/**
 * An absent upload result stays null; a present one is wrapped in DatabaseAttachmentUploadResult.
 */
internal fun mapToDatabaseAttachment(entryId: String, input: FileAsset): DatabaseAttachment {
    return DatabaseAttachment(
        id = input.id,
        name = input.name,
        mimeType = input.fileMimeType,
        url = input.url,
        attachmentUploadResult = input.attachmentUploadResult?.let { DatabaseAttachmentUploadResult(it) },
        parentEntryId = entryId
    )
}

internal fun mapToAttachment(input: DatabaseAttachment): FileAsset {

    // A GenericAsset is built first, both as the fallback result and as the source of fields for
    // the more specific subtypes below.
    val genericAttachmentObject = GenericAsset(
        id = input.id,
        parentEntryId = input.parentEntryId,
        url = input.url,
        name = input.name,
        null,
        mimeType = input.mimeType,
        attachmentUploadResult = input.toDomainAttachmentUploadResult()
    )

    // The PDF check comes first. Otherwise, the parent MIME type from FileUtil.getParentMimeType
    // is matched to an AttachmentType through enumValueOfOrDefault.
    val attachmentType = when (FileUtil.isPdf(input.mimeType)) {
        true -> AttachmentType.Pdf
        false -> AttachmentType.enumValueOfOrDefault(FileUtil.getParentMimeType(input.mimeType))
    }

    // Image and Pdf copy the generic object's fields into their own subtype, and every other type
    // returns the GenericAsset itself.
    return when (attachmentType) {
        AttachmentType.Image -> {
            ImageAsset(
                id = genericAttachmentObject.id,
                parentEntryId = genericAttachmentObject.parentEntryId,
                url = genericAttachmentObject.url,
                name = genericAttachmentObject.name,
                fileMimeType = genericAttachmentObject.mimeType,
                attachmentUploadResult = genericAttachmentObject.attachmentUploadResult
            )
        }

        AttachmentType.Pdf -> {
            PdfAsset(
                id = genericAttachmentObject.id,
                parentEntryId = genericAttachmentObject.parentEntryId,
                url = genericAttachmentObject.url,
                name = genericAttachmentObject.name,
                fileMimeType = genericAttachmentObject.mimeType,
                attachmentUploadResult = genericAttachmentObject.attachmentUploadResult
            )
        }

        else -> genericAttachmentObject
    }
}

/**
 * Copies only the id, parent entry, URL, name and MIME type; unlike mapToAttachment, no upload
 * result is passed.
 */
internal fun mapToCarouselImage(input: DatabaseAttachment): CarouselImage {
    return CarouselImage(
        id = input.id,
        parentEntryId = input.parentEntryId,
        url = input.url,
        name = input.name,
        fileMimeType = input.mimeType
    )
}

/**
 * No text is read from DatabaseRichLink here, so the caller supplies the message text. imageId,
 * assetUrl, name, mimeType and description build the image, while url and title build the link.
 */
internal fun mapToRichLink(input: DatabaseRichLink, text: String): RichLinkFormat {
    return RichLinkFormat(
        imageAsset = RichLinkImage(
            id = input.imageId,
            parentEntryId = input.parentEntryId,
            url = input.assetUrl,
            name = input.name,
            fileMimeType = input.mimeType,
            description = input.description
        ),
        linkItem = LinkItem(
            url = input.url,
            titleItem = TitleLinkItem(
                title = input.title
            )
        ),
        text = text
    )
}

/**
 * A null image URL is stored as an empty string, so reading the row back through mapToRichLink
 * gives an empty string rather than null.
 */
internal fun mapToDatabaseRichLink(entryId: String, image: RichLinkImage, linkItem: LinkItem): DatabaseRichLink {
    return DatabaseRichLink(
        imageId = image.id,
        url = linkItem.url,
        title = linkItem.titleItem.title,
        description = image.description,
        assetUrl = image.url ?: "",
        mimeType = image.fileMimeType,
        name = image.name,
        parentEntryId = entryId
    )
}
/**
 * This overload is told apart from the one above by argument types: it takes CarouselImage content
 * first and entryId second. It builds rows inline with the same field mapping as
 * mapToDatabaseAttachment, including wrapping the upload result only when present.
 */
internal fun mapToDatabaseAttachmentList(content: List<CarouselImage>, entryId: String) =
    content.map {
        DatabaseAttachment(
            id = it.id,
            url = it.url,
            name = it.name,
            mimeType = it.fileMimeType,
            parentEntryId = entryId,
            attachmentUploadResult = it.attachmentUploadResult
                ?.let { attachmentUploadResult ->
                    DatabaseAttachmentUploadResult(attachmentUploadResult)
                }
        )
    }
