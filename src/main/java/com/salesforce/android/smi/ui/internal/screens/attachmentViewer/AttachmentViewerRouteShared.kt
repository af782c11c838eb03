/*
 * Declares a stream of file-asset lists that the attachment viewer route shares with its
 * dependents.
 */
package com.salesforce.android.smi.ui.internal.screens.attachmentViewer

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import kotlinx.coroutines.flow.Flow

internal interface AttachmentViewerRouteShared {

    val attachments: Flow<List<FileAsset>>
}
