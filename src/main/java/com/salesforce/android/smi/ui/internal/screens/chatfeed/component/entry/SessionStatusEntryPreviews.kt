/*
 * Previews SessionStatusEntry for an Ended session. The timestamp is taken from the current time
 * in epoch milliseconds at render, so the time shown changes between renders.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.SessionStatus
import java.util.Date

@Preview(showBackground = true)
@Composable
private fun sessionStatusEntryPreview() {
    SessionStatusEntry(
        timestamp = Date().time,
        sessionStatus = SessionStatus.Ended,
    )
}
