/*
 * Previews TextEntry for four cases: a short inbound message, a short outbound message, the long
 * sample with citations, and the autolinkText sample. The longer texts come from PreviewTestData.
 * Only the long-text preview passes citations; the others pass null.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData

@Preview(showBackground = true)
@Composable
private fun textEntryOutboundPreview() {
    TextEntry(
        isInbound = true,
        entryId = "entryId",
        text = "Outbound Message",
        citations = null,
    )
}

@Preview(showBackground = true)
@Composable
private fun textEntryInboundPreview() {
    TextEntry(
        isInbound = false,
        entryId = "entryId",
        text = "Inbound Message",
        citations = null,
    )
}

@Preview(name = "EntryShowMoreButton")
@Composable
private fun textEntryLongTextPreview() {
    // with makes PreviewTestData the receiver, so longText and citationContent resolve to its
    // members without qualification.
    with(PreviewTestData) {
        TextEntry(
            isInbound = false,
            entryId = "entryId",
            text = longText,
            citations = citationContent,
        )
    }
}

@Preview(name = "AutoLinkText")
@Composable
private fun textEntryAutolinkPreview() {
    TextEntry(
        isInbound = false,
        entryId = "entryId",
        text = PreviewTestData.autolinkText,
        citations = null,
    )
}
