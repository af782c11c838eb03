/*
 * Holds a composable lambda that renders AttachmentViewport for a fixed File with no-op zoom and
 * click callbacks.
 */
package com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component

import androidx.compose.runtime.Composable
import java.io.File

private object ComposableSingletonsAttachmentViewport {
    val attachmentViewportLambda: @Composable () -> Unit = {
        AttachmentViewport(
            file = File("test"),
            onZoomChanged = { },
            onClick = { },
        )
    }
}
