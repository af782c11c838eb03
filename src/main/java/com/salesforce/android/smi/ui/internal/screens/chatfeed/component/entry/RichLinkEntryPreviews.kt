/*
 * Previews RichLinkEntry three ways: an outbound link, an inbound link, and an inbound link with a
 * long title and a cachedFile. Only the third passes cachedFile, so the other two use that
 * parameter's default.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import java.io.File

@Preview(showBackground = true)
@Composable
private fun richLinkEntryPreview() {
    RichLinkEntry(
        isInbound = false,
        entryId = "entryId",
        title = "Salesforce.",
        uri = Uri.parse("https://Salesforce.com"),
    )
}

@Preview(showBackground = true)
@Composable
private fun richLinkEntrySelectedPreview() {
    RichLinkEntry(
        isInbound = true,
        entryId = "entryId",
        title = "Salesforce",
        uri = Uri.parse("https://salesforce.com"),
    )
}

@Preview(showBackground = true)
@Composable
private fun richLinkEntryLongTitleFilePreview() {
    RichLinkEntry(
        isInbound = true,
        entryId = "entryId",
        title = "Salesforce Salesforce Salesforce Salesforce Salesforce",
        uri = Uri.parse("https://salesforce.com"),
        cachedFile = File(""),
    )
}
