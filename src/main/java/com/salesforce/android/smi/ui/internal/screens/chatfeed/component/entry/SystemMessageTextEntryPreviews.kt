/*
 * Previews SystemMessageTextEntry using the shared longText sample plus a secondary line. Also
 * exposes PageDivider as a public composable lambda.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.PageDivider

val pageDividerPreview = @Composable {
    PageDivider()
}

/**
 * showBackground is false, so the entry is drawn without a default background behind it.
 */
@Preview(showBackground = false)
@Composable
private fun systemMessageTextEntryPreview() {
    SystemMessageTextEntry(
        text = PreviewTestData.longText,
        secondaryText = "Secondary Text",
    )
}
