/*
 * Renders a citation footer from shared preview test data, for use as a preview.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.runtime.Composable
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData

/**
 * Preview for a citation footer.
 */
private val CitationFooterPreview = @Composable {
    // The empty onSelection lambda makes selecting a citation do nothing here.
    CitationFooter(
        citationContent = PreviewTestData.citationContent,
        onSelection = {}
    )
}
