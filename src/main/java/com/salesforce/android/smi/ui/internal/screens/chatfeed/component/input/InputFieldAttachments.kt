/*
 * Shows the attachments waiting in the message input as a horizontal scrolling row. PDFs and
 * images appear as preview cards, and other files appear as file-type icons. Each item has a
 * cancel badge that passes its index to onIndexRemoved. A remembered flag records whether the last
 * change in size came from an addition. The size-keyed effect scrolls to the end only in that
 * case, so the badge must clear the flag before it calls back.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.traversalIndex
import com.salesforce.android.smi.common.internal.util.FileUtil
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.scrollToBottom
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.Attachment
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.AttachmentRendering
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.getBranding
import com.salesforce.android.smi.ui.internal.theme.getIcons

@Composable
internal fun InputFieldAttachments(
    attachments: List<Attachment>,
    onIndexRemoved: (Int) -> Unit
) {
    val scrollState = rememberLazyListState()
    // Cleared when an attachment is removed so the list does not jump to the end.
    val didAddAttachment = remember { mutableStateOf(true) }

    // The key is the count alone, so this reruns on any change in size, including removals. A
    // change that keeps the same count does not rerun it. For example, going from 3 to 4 items
    // with the flag still true scrolls to the end. Going from 4 to 3 after a badge tap finds the
    // flag false and leaves the scroll position alone.
    LaunchedEffect(attachments.size) {
        if (didAddAttachment.value) {
            scrollState.scrollToBottom()
        }
        // The flag is set back to true after every run, so the next change in size that the badge
        // did not cause is treated as an addition and scrolls.
        didAddAttachment.value = true
    }
    LazyRow(
        modifier = Modifier
            .semantics {
                // The row becomes one accessibility traversal group, so the traversal indices set
                // on each item's nodes order them inside this row.
                isTraversalGroup = true
                // With an assertive live region, screen readers announce changes to the row at
                // once.
                liveRegion = LiveRegionMode.Assertive
                testTag = "INPUT_FIELD_ATTACHMENTS_TEST_TAG"
            }
            .padding(start = SMIDimens.Padding.dp8, end = SMIDimens.Padding.dp8),
        state = scrollState
    ) {
        // Items are identified by position only, so the index given to onIndexRemoved points into
        // the list as it was when the item was composed.
        items(attachments.size) { index ->
            Box(
                modifier = Modifier.sizeIn(maxHeight = SMIDimens.Size.dp96),
                contentAlignment = Alignment.TopEnd
            ) {
                val attachment = attachments[index]
                // An attachment without a MIME type returns early. It leaves only an empty Box
                // with a height cap and gets no cancel badge, so it cannot be removed from this
                // row.
                val mimeType = attachment.mimeType ?: return@items

                BadgedBox(
                    badge = {
                        Badge(
                            modifier = Modifier.size(SMIDimens.Size.dp24),
                            containerColor = MaterialTheme.getBranding().common.cancelButtonBgActive,
                            contentColor = MaterialTheme.getBranding().common.cancelButtonActive
                        ) {
                            IconButton(
                                onClick = {
                                    didAddAttachment.value = false
                                    onIndexRemoved(index)
                                }
                            ) {
                                Icon(
                                    painter = MaterialTheme.getIcons().cancel,
                                    contentDescription = stringResource(R.string.smi_action_cancel),
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .semantics {
                                            traversalIndex = index.toFloat()
                                        }
                                )
                            }
                        }
                    },
                    modifier = Modifier
                        .padding(top = SMIDimens.Padding.dp16, end = SMIDimens.Padding.dp16)
                        .semantics {
                            // The badge, the badged box and the preview all take the item index as
                            // their traversal index, so screen readers group each item's nodes by
                            // its position in the row.
                            traversalIndex = index.toFloat()
                        }
                ) {
                    // PDFs and images get a rendered preview, fitted to its space and wrapped in a
                    // card. Any other type shows a 64dp icon chosen from the MIME type.
                    if (FileUtil.isPdf(mimeType) || FileUtil.isImage(mimeType)) {
                        Card {
                            AttachmentRendering(
                                scale = ContentScale.Fit,
                                data = attachment.uri,
                                contentDescription = stringResource(R.string.smi_image_preview_accessibility),
                                modifier = Modifier
                                    .wrapContentSize()
                                    .semantics {
                                        traversalIndex = index.toFloat()
                                    }
                            )
                        }
                    } else {
                        Box(
                            modifier = Modifier
                                .wrapContentSize()
                                .semantics {
                                    traversalIndex = index.toFloat()
                                },
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The raw MIME type string serves as the icon's content description,
                            // so that string is what screen readers read out.
                            FileIcon(
                                modifier = Modifier.size(SMIDimens.Size.dp64),
                                mimeType = mimeType,
                                contentDescription = mimeType
                            )
                        }
                    }
                }
            }
        }
    }
}
