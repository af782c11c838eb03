/*
 * Draws a tinted icon for an attachment's MIME type. FileIcon asks getIconAssets for a painter and
 * tint. getIconAssets first matches SupportedFileType for the types that have their own icon.
 * Anything else goes to getParentAssets, which matches the parent MIME type against
 * AttachmentType. Every branch ends in getIconResources, which pairs the theme icon with a
 * branding color.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

import com.salesforce.android.smi.common.internal.util.FileUtil
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.AttachmentType
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.SupportedFileType
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

@Composable
@Suppress("ComposableNaming")
internal fun FileIcon(
    modifier: Modifier,
    mimeType: String,
    contentDescription: String,
) {
    // The pair's first element is the painter and the second is the tint passed to Icon.
    val icons = getIconAssets(mimeType)
    Icon(
        painter = icons.first,
        contentDescription = contentDescription,
        modifier = modifier,
        tint = icons.second,
    )
}

@Composable
@Suppress("ComposableNaming")
private fun getIconAssets(mimeType: String): Pair<Painter, Color> {
    val icons = MaterialTheme.icons
    val chatFeedTheme = MaterialTheme.branding.chatFeed
    // Only these five file types get their own icon and color; every other value falls through to
    // the parent-type lookup.
    return when (SupportedFileType.fromValue(mimeType)) {
        SupportedFileType.TEXT -> icons.fileTxt.getIconResources(chatFeedTheme.fileIconTxt)
        SupportedFileType.WORD -> icons.fileWord.getIconResources(chatFeedTheme.fileIconWord)
        SupportedFileType.XML -> icons.fileXml.getIconResources(chatFeedTheme.fileIconXml)
        SupportedFileType.EXCEL -> icons.fileExcel.getIconResources(chatFeedTheme.fileIconXls)
        SupportedFileType.CSV -> icons.fileCsv.getIconResources(chatFeedTheme.fileIconCsv)
        else -> getParentAssets(mimeType)
    }
}

// Picks an icon from the parent MIME type when the file type has no dedicated icon.
@Composable
@Suppress("ComposableNaming")
private fun getParentAssets(mimeType: String): Pair<Painter, Color> {
    // The parent type is looked up with enumValueOfOrDefault, so a parent with no matching
    // AttachmentType still gives a value and ends in the else branch.
    val parentMimeType = AttachmentType.enumValueOfOrDefault(FileUtil.getParentMimeType(mimeType))
    val icons = MaterialTheme.icons
    val chatFeedTheme = MaterialTheme.branding.chatFeed
    return when (parentMimeType) {
        AttachmentType.Video -> icons.fileVideo.getIconResources(chatFeedTheme.fileVideo)
        AttachmentType.Audio -> icons.fileAudio.getIconResources(chatFeedTheme.fileAudio)
        // Text types that are not SupportedFileType.TEXT reach this branch and reuse the txt icon
        // and color.
        AttachmentType.Text -> icons.fileTxt.getIconResources(chatFeedTheme.fileIconTxt)
        else -> icons.fileOther.getIconResources(chatFeedTheme.fileOther)
    }
}

@Composable
@ReadOnlyComposable
private fun Painter.getIconResources(color: Color): Pair<Painter, Color> {
    // The tint comes from tintable applied to the branding color and this painter, not from the
    // color alone.
    val tintColor = color.tintable(this)
    return Pair(this, tintColor)
}
