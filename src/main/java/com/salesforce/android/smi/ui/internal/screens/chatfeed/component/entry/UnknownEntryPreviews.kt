/*
 * Previews UnknownEntry twice, once with true and once with false as its single positional
 * argument, covering both values of that flag.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
private fun unknownEntryTruePreview() {
    UnknownEntry(true)
}

@Preview(showBackground = true)
@Composable
private fun unknownEntryFalsePreview() {
    UnknownEntry(false)
}
