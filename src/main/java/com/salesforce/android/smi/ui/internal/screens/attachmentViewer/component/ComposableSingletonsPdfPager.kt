/*
 * Holds a composable lambda that renders PdfPager for a fixed File with no-op scroll and tap
 * callbacks.
 */
package com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component

import androidx.compose.runtime.Composable
import java.io.File

private object ComposableSingletonsPdfPager {
    val pdfPagerLambda: @Composable () -> Unit = {
        PdfPager(
            file = File("test"),
            onScroll = { },
            onTap = { },
        )
    }
}
