/*
 * Renders a chat-feed entry made of file attachments, one column per attachment, each holding a
 * message bubble and, when text is present, a text entry beneath it. Each asset's file is first
 * turned into a content URI through the current Android context. Image and PDF assets are drawn as
 * a bounded preview from that URI, and any other asset type is shown as a fixed-size file icon
 * chosen by MIME type.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.ui.internal.common.domain.extensions.getContentUri
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.AttachmentRendering
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.defaultInboundColors
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input.FileIcon
import com.salesforce.android.smi.ui.internal.theme.SMIDimens

@Composable
internal fun AttachmentEntry(
    isInbound: Boolean,
    entryId: String,
    attachments: List<FileAsset>,
    text: String?,
) {

    // The context comes from composition, so it is read here in the composable body before the
    // mapping that needs it.
    val localContext = LocalContext.current
    // Pairs each asset's MIME type with its content URI, keeping the same order and indices as
    // attachments so both lists can be read by one index.
    val uris = attachments.map { asset ->
        Pair(asset.fileMimeType, localContext.getContentUri(asset.file))
    }

    // Iterates by index because the URI pair and the original asset are both needed for each
    // attachment.
    uris.indices.forEach { index ->
        val (mimeType, uri) = uris[index]
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Zero content padding lets the preview or icon fill the bubble edge to edge.
            MessageBubble(
                colors = defaultInboundColors(),
                contentPadding = PaddingValues(all = SMIDimens.zero),
                isLocal = isInbound,
                entryId = entryId,
                content = {
                    when (attachments[index]) {
                        is FileAsset.ImageAsset, is FileAsset.PdfAsset -> {
                            // The size limits keep a preview between 128 and 256 dp wide and
                            // between 64 and 256 dp high, whatever the source image's dimensions.
                            AttachmentRendering(
                                modifier = Modifier.sizeIn(
                                    minWidth = SMIDimens.Size.dp128,
                                    minHeight = SMIDimens.Size.dp64,
                                    maxWidth = SMIDimens.Size.dp256,
                                    maxHeight = SMIDimens.Size.dp256
                                ),
                                data = uri
                            )
                        }
                        else -> {
                            // Any asset that is neither an image nor a PDF falls to this branch
                            // and gets a 96 dp square icon with 8 dp of inner padding.
                            FileIcon(
                                Modifier
                                    .size(SMIDimens.Size.dp96, SMIDimens.Size.dp96)
                                    .padding(SMIDimens.Padding.dp8),
                                attachments[index].fileMimeType,
                                mimeType
                            )
                        }
                    }
                },
            )

            // The check is true only for non-null, non-empty text, so null and "" both skip the
            // text entry.
            if (text?.isNotEmpty() == true) {
                TextEntry(
                    text = text,
                    isSent = isInbound,
                    entryId = entryId,
                )
            }
        }
    }
}
