/*
 * Previews an enabled FormMessageEntry whose title repeats the same phrase on three lines
 * separated by newline characters.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
private fun formMessageEntryPreview() {
    FormMessageEntry(
        title = "Inbound Form Message \nInbound Form Message \nInbound Form Message",
        isEnabled = true,
        entryId = "entryId"
    )
}
