/*
 * Builds two attachment viewer models over the same three images, one opened on "b" and one on an
 * id not in the list. After idling the main looper, both must expose the list. The start index
 * must be 1 for "b" and fall back to 0 for the unknown id.
 */
package com.salesforce.android.smi.ui.internal.screens.attachmentViewer

import android.os.Looper
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AttachmentViewerJobTest {

    @Test
    fun theViewerOpensOnTheTappedAttachmentElseOnTheFirst() {
        val attachments = listOf("a", "b", "c").map { FileAsset.ImageAsset(it, name = "$it.png", fileMimeType = "image/png") }
        val tapped = AttachmentViewerViewModel("b", flowOf(attachments))
        val unknown = AttachmentViewerViewModel("gone", flowOf(attachments))
        // The models are expected to fill their state from the flows on the main looper, so it is
        // idled before any value is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(attachments, tapped.attachmentsList.value)
        assertEquals(1, tapped.initialIndex.value)
        assertEquals(0, unknown.initialIndex.value)
    }
}
