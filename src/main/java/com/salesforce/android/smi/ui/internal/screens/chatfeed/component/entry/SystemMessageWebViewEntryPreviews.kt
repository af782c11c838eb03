/*
 * Previews SystemMessageWebViewEntry. Its three arguments are passed by position, so their order
 * must match the composable's parameter order.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
private fun systemMessageWebViewEntryPreview() {
    SystemMessageWebViewEntry("entryId", "Hello world", Uri.parse("https://salesforce.com"))
}
