/*
 * Previews DateBreakEntry stamped with the current time in epoch milliseconds, with a single Text
 * as its trailing content.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import java.util.Date

@Preview
@Composable
private fun dateBreakEntryPreview() {
    DateBreakEntry(timestamp = Date().time) {
        Text(text = "Hello world")
    }
}
