/*
 * Turns one flow of attachments into two states that live in the view model's scope.
 */
package com.salesforce.android.smi.ui.internal.screens.attachmentViewer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The conversation's attachments for the viewer, and the page it opens on: the attachment with
 * [startAttachmentId], else the first.
 */
internal class AttachmentViewerViewModel(
    startAttachmentId: String?,
    attachmentList: Flow<List<FileAsset>>,
) : ViewModel() {
    /**
     * Eagerly starts collecting when the view model is made and keeps going until it is cleared.
     * Until the first list arrives, it holds an empty list.
     */
    val attachmentsList: StateFlow<List<FileAsset>> =
        attachmentList.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * indexOfFirst gives -1 when no id equals startAttachmentId, and that is raised to 0. For ids
     * a, b and c with start b, the result is 1. The source flow is collected a second time for
     * this.
     */
    val initialIndex: StateFlow<Int> = attachmentList
        .map { list -> list.indexOfFirst { it.id == startAttachmentId }.coerceAtLeast(0) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)
}
